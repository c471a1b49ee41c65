/*
 * Caches the server's search options in a lazily created singleton. While nothing is cached,
 * asyncGetOptionModel returns null and starts a network fetch whose result fills the cache, so
 * callers must ask again later. Once cached, each call returns a separate copy made by a Gson
 * round trip, so callers can change it without touching the cache.
 */
package com.bradelin.nft.server;

import android.util.Log;

import com.google.gson.Gson;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.ui.bean.SearchOptionModel;

public class SearchOptionManager {
    private SearchOptionModel optionModel;

    private SearchOptionManager() {}

    //内部类写法实现单例
    private static class Instance {
        private static final SearchOptionManager INSTANCE = new SearchOptionManager();
    }


    public static SearchOptionManager getInstance() {
        return Instance.INSTANCE;
    }


    public void setOptionModel(SearchOptionModel model) {
        this.optionModel = model;
    }

    public SearchOptionModel asyncGetOptionModel() {
        if (optionModel == null) {
            getNetSearchOption();
            return null;
        } else {
            Gson gson=new Gson();
            // Serializing to JSON and parsing back builds a deep copy of the cached model.
            SearchOptionModel model = gson.fromJson(gson.toJson(optionModel), SearchOptionModel.class);
            return model;
        }
    }

    private void getNetSearchOption() {
        if(optionModel !=null){
            return;
        }
        // Each call made while the cache is empty starts its own request, since nothing marks one
        // as in flight; an error leaves the cache empty, so the next call tries again.
        RequestClient.getInstance().getSearchOption().subscribe(new ProgressSubscriber<SearchOptionModel>(NftApplication.getContext(), true) {
            @Override
            public void onNext(SearchOptionModel model) {
                Log.i("HomeSquarePresenter", "getMallList");
                SearchOptionManager.this.optionModel = model;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }
}
