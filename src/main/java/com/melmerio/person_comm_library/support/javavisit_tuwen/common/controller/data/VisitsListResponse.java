/*
 * Carries a person's visit entries as an array in a controller response; the setter keeps the
 * given array reference and the getter returns it, or null if it was never set.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.PersonVisitsBean;

public class VisitsListResponse extends ControllerResponse {
    private PersonVisitsBean[] personVisitsBeans;

    public void setPersonVisitsBeans(PersonVisitsBean[] personVisitsBeans) {
        this.personVisitsBeans = personVisitsBeans;
    }

    public PersonVisitsBean[] getPersonVisitsBeans() {
        return personVisitsBeans;
    }
}
