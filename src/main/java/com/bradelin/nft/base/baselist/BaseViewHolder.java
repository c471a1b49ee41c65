/*
 * Row holder that looks up child views by id on first request and keeps them in a SparseArray
 * keyed by id, so repeated lookups on the same row skip findViewById; the text helpers build on
 * that lookup.
 */
package com.bradelin.nft.base.baselist;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder{


    protected View mConvertView;

    protected final SparseArray<View> mViews;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
        this.mConvertView = itemView;
    }
    /**
     * 通过viewId获取控件
     */

    public <T extends View> T getView(int viewId){
        // Cache hit returns at once; only the first request for an id walks the row's view tree.
        View view= mViews.get(viewId);
        if (view==null){
            view=mConvertView.findViewById(viewId);
            // A null result is stored too, so an id missing from the row keeps returning null.
            mViews.put(viewId,view);
        }
        // The cast is unchecked, so a wrong T surfaces as ClassCastException at the caller's
        // assignment.
        return (T)view;
    }

    public void setTextViewText(int viewId, CharSequence text){
        TextView view = getView(viewId);
        // The assignment above already casts to TextView, so this test fails only for a null view,
        // and a missing id throws ClassCastException here.
        if (!(view instanceof TextView)) {
            throw new ClassCastException("类型转换异常");
        }
        view.setText(text);
    }
    public void setTextViewText(int viewId, int textResId){
        TextView view = getView(viewId);
        if (!(view instanceof TextView)) {
            throw new ClassCastException("类型转换异常");
        }
        view.setText(textResId);
    }
    public View getmConvertView() {
        return mConvertView;
    }
}
