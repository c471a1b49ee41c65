/*
 * Callbacks for publishing a moment. Creation reports the new id and title, the topic list arrives
 * as beans, and an upload reports its attachment ids as strings.
 */
package com.bradelin.nft.ui.callback;

import com.bradelin.nft.ui.bean.PublishHotSubjectBean;

import java.util.List;

public interface IPublishDynamicView {

    void onAppMomentCreateSuccess(int id, String title);

    void onAppMomentTopicListSuccess(List<PublishHotSubjectBean> publishHotSubjectBeans);

    void onMakeOssMomentCreateSuccess(List<String> attachmentIds);
}
