/*
 * Pairs the message list screen with its presenter: the presenter fetches, marks read and deletes
 * messages, and each result comes back to the view only through these callbacks.
 */
package com.sylavio.YMSJ.viewpresent.home.news;

import com.sylavio.YMSJ.data.beans.NewsResponseNew;
import com.valviren.appframe.base.BasePresenter;
import com.valviren.appframe.base.BaseView;

import java.util.List;

/**
 * 系统消息列表
 */
public interface SystemNewsContract {
    interface View extends BaseView<Presenter> {
        void updateSystemNewsData(List<NewsResponseNew> data);

        void onReadSuccess(int position);

        void onDeleteSuccess(int position);

        /**
         * Called after the list request completes, so the view can stop its pull-to-refresh
         * animation.
         */
        void onComplete();
    }

    interface Presenter extends BasePresenter {
        void getSystemNews(Integer receiverId);

        void read(String id, int position);

        void deleteNews(String id, int position);
    }
}
