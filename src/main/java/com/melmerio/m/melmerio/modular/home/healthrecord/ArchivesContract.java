/*
 * Declares the view interface of the archive screen, whose load results are BaseResp objects.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.BaseResp;

/**
 * Description: <档案><br>
 */
public interface ArchivesContract {

    public interface IArchivesView extends IBaseView<BaseResp> {

    }
}
