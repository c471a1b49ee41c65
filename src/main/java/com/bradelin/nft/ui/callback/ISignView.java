/*
 * Four abstract callbacks for the sign-in screen, each delivering its own model: the sign result,
 * the sign configuration, the task list and the sign state wrapped in an IntModel.
 */
package com.bradelin.nft.ui.callback;

import com.bradelin.nft.ui.bean.IntModel;
import com.bradelin.nft.ui.bean.SignConfigModel;
import com.bradelin.nft.ui.bean.SignModel;
import com.bradelin.nft.ui.bean.TaskListModel;

public interface ISignView {

    void onSign(SignModel signModel);

    void onGetSignConfig(SignConfigModel signConfigModel);

    void onGetTaskList(TaskListModel taskListModel);

    void onGetSignState(IntModel signStateModel);
}
