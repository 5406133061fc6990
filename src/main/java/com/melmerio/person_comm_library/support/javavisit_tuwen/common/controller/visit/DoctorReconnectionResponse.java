/*
 * Carries a doctor reconnection reply on top of ControllerResponse: the current person, a stop
 * value, the triage entries and the waiting persons. The fields are only stored and returned, with
 * no validation or copying.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.SimplePersonInfoBean;
import com.melmerio.person_comm_library.model.valueObject.TriageInfoBean;

public class DoctorReconnectionResponse extends ControllerResponse {
    private SimplePersonInfoBean currentPerson;
    /**
     * This class gives the int no meaning of its own, and it stays 0 if setStop is never called.
     */
    private int stop;
    private TriageInfoBean[] triages;
    private SimplePersonInfoBean[] waitPersons;

    public void setCurrentPerson(SimplePersonInfoBean currentPerson) {
        this.currentPerson = currentPerson;
    }

    public SimplePersonInfoBean getCurrentPerson() {
        return currentPerson;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public int getStop() {
        return stop;
    }

    public void setTriages(TriageInfoBean[] triages) {
        this.triages = triages;
    }

    public TriageInfoBean[] getTriages() {
        return triages;
    }

    public void setWaitPersons(SimplePersonInfoBean[] waitPersons) {
        this.waitPersons = waitPersons;
    }

    public SimplePersonInfoBean[] getWaitPersons() {
        return waitPersons;
    }
}
