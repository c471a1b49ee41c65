/*
 * Keeps one process-wide ComposeMaterialModel in a lazily created singleton. setModel stores the
 * model and gives it fresh, empty selection maps, so any selections made on an earlier model are
 * not carried over.
 */
package com.bradelin.nft.server;

import com.bradelin.nft.ui.bean.ComposeMaterialModel;

import java.util.HashMap;

public class ComposeModelManager {
    private ComposeMaterialModel model;

    private ComposeModelManager() {}

    //内部类写法实现单例
    private static class Instance {
        /**
         * Created only when getInstance first touches this holder class, so class initialization
         * gives lazy, thread-safe creation.
         */
        private static final ComposeModelManager INSTANCE = new ComposeModelManager();
    }


    public static ComposeModelManager getInstance() {
        return Instance.INSTANCE;
    }


    /**
     * A null model throws NullPointerException at setSelectMap, after the field has already been
     * set to null.
     */
    public void setModel(ComposeMaterialModel model) {
        this.model = model;
        HashMap<Integer, ComposeMaterialModel.ListDTO.NFTListDTO> selectMap=new HashMap<>();
        HashMap<Integer, String> selectNameMap=new HashMap<>();
        model.setSelectMap(selectMap);
        model.setSelectNameMap(selectNameMap);

    }

    public ComposeMaterialModel getModel() {
        return model;
    }
}
