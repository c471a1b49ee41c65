/*
 * Holds the search filter options from one response: top-level tags, per-category tag groups,
 * columns, categories and sell states, each bound to its JSON key by Gson's @SerializedName. It
 * also offers lookups between names, ids and tag lists. getCategoryId turns a category name into
 * an id, which getTagsStringOfCategory or getTagsOfCategory then use to collect tags;
 * getColumnBean and getTagBeansOfColumn find a column by its id. Of the top-level lookups, only
 * getCategoryStrings, getAllTags and getColumnBean guard against a null or empty list; the rest
 * iterate their list directly and expect it to be populated. ColumnBean repeats the category and
 * tag lookups for the categories and tags of one column.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchOptionModel extends BaseResponseModel {

    @SerializedName(value = "Tags")
    private List<TagsBean> tags;
    @SerializedName(value = "CategoryTags")
    private List<CategoryTagsBean> categoryTags;
    @SerializedName(value = "ColumnCategory")
    private List<ColumnBean> columnCategory;
    /**
     * The JSON key Category maps to digitalCategory. The Java field can be renamed, but the
     * annotation value must keep matching the key.
     */
    @SerializedName(value = "Category")
    private List<CategoryBean> digitalCategory;

    @SerializedName(value = "SellState")
    private List<SellStateBean> sellState;

    /**
     * Written by getColumnBean with the last id it was asked to look up.
     */
    private String cacheColumnId;

    public List<ColumnBean> getColumnCategory() {
        return columnCategory;
    }
    /**
     * Builds a new list of the columns whose State is exactly 1, in server order. Any other State
     * value excludes the column, including the 0 that Gson leaves when State is absent. Expects
     * columnCategory to be non-null.
     */
    public List<ColumnBean> getVisibleColumnCategory() {
        List<ColumnBean> visibleColumns = new ArrayList<>();
        for (ColumnBean cb : columnCategory){
            if(cb.getShowState() ==1){
                visibleColumns.add(cb);
            }
        }
        return visibleColumns;
    }


    public List<SellStateBean> getSellState() {
        return sellState;
    }

    public void setSellState(List<SellStateBean> sellState) {
        this.sellState = sellState;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public List<CategoryTagsBean> getCategoryTags() {
        return categoryTags;
    }

    public void setCategoryTags(List<CategoryTagsBean> categoryTags) {
        this.categoryTags = categoryTags;
    }

    public List<CategoryBean> getDigitalCategorys() {
        return digitalCategory;
    }

    /**
     * Returns a fresh list of category names in server order, or an empty list when the Category
     * list is null or empty. Nothing filters the names, so they may repeat or be null.
     */
    public ArrayList<String> getCategoryStrings(){
        ArrayList<String> categoryNames =  new ArrayList<String>();
        if(digitalCategory !=null && !(digitalCategory.size() ==0)){
            for(CategoryBean cb : digitalCategory){
                categoryNames.add(cb.getName());
            }
        }
        return categoryNames;
    }

    /**
     * Linear search by exact, case-sensitive name that returns the first match, or null when none
     * matches, so callers must null-check. cateName must be non-null because equals is called on
     * it.
     */
    public CategoryBean getCategory(String cateName){
        for(CategoryBean cb : digitalCategory){
            if(cateName.equals(cb.getName())){
                return cb;
            }
        }
        return null;
    }

    /**
     * With an empty cateId this falls back to every top-level tag name through getAllTags, so a
     * blank category means no filter. Otherwise it joins the tag names of every category-tag group
     * whose ID equals cateId. For example, groups {ID 3: a, b} and {ID 3: c} give [a, b, c], and
     * an id with no match gives an empty list.
     */
    public List<String> getTagsStringOfCategory(String cateId){
        if(StringUtils.isEmpty(cateId)){
            return getAllTags();
        }else {
            List<String> tags = new ArrayList<>();
            for(CategoryTagsBean tb : categoryTags){
                if(cateId.equals(tb.getiD())){
                    for(CategoryTagsBean.TagsBean tbean : tb.getTags()){
                        tags.add(tbean.getName());
                    }
                }
            }
            return tags;
        }
    }
    /**
     * Maps the tag beans of the column with this id to their names, keeping their order; an
     * unknown id gives an empty list.
     */
    public List<String> getTagsOfColumn(String ColumnId){
        List<String> tags = new ArrayList<String>();
        for (TagsBean tb: getTagBeansOfColumn(ColumnId)){
            tags.add(tb.getName());
        }
        return tags;
    }
    /**
     * Returns the matched column's own tag list, not a copy, so adding to the result changes that
     * column. The fresh empty list is returned only when no column matches. Each column's ColumnID
     * must be non-null because equals is called on it.
     */
    public List<TagsBean> getTagBeansOfColumn(String ColumnId){
        ArrayList<TagsBean> tags = new ArrayList<TagsBean>();
        for(ColumnBean cb : columnCategory){
            if(cb.getColumnID().equals(ColumnId)){
                return cb.getTags();
            }
        }
        return tags;
    }


    /**
     * Names from the top-level Tags list in order, or an empty list when that list is null or
     * empty.
     */
    public List<String> getAllTags(){
        List<String> tagNames = new ArrayList<>();

        if(tags!=null && !(tags.size() == 0)){
            for(TagsBean tb : tags){
                tagNames.add(tb.getName());
            }
        }
        return tagNames;
    }

    /**
     * Unlike getTagsStringOfCategory, an empty cateId here yields an empty list rather than all
     * tags. Each matching group adds its tag beans in order. The beans are shared with this model,
     * so calling setCheck on them changes its state.
     */
    public List<CategoryTagsBean.TagsBean> getTagsOfCategory(String cateId){
        if(StringUtils.isEmpty(cateId)){
            return new ArrayList<>();
        }else{
            List<CategoryTagsBean.TagsBean> tagsOfCategory = new ArrayList<>();
            for(CategoryTagsBean ctb: categoryTags){
                if(cateId.equals(ctb.getiD())){
                    tagsOfCategory.addAll(ctb.getTags());
                }
            }

            return tagsOfCategory;
        }
    }

    /**
     * The literal 全部 returns an empty id at once, and so does a name with no match, so callers
     * cannot tell these two cases apart. Otherwise the first category with an equal name supplies
     * its ID. name must be non-null for the loop.
     */
    public String getCategoryId(String name){
        if("全部".equals(name)){
            return "";
        }
        for(CategoryBean cb : digitalCategory){
            if(name.equals(cb.name)){
                return cb.getiD();
            }
        }
        return "";
    }

    /**
     * The argument is stored in cacheColumnId first, then matched against each column's ColumnID.
     * This never returns null: with no columns, or no match, it returns a new ColumnBean whose
     * strings and lists are null and whose State is 0.
     */
    public ColumnBean getColumnBean(String name){
        this.cacheColumnId =name;
        if(columnCategory==null || columnCategory.size() ==0){
            return new ColumnBean();
        }

        for (ColumnBean cb : columnCategory){
            if(name.equals(cb.getColumnID())){
                return cb;
            }
        }
        return new ColumnBean();

    }


    /**
     * One column with its own categories, tags, fee values, image and visibility State. The
     * lookups below mirror the outer ones but work only on this column's lists.
     */
    public static class ColumnBean{

        @SerializedName(value = "ColumnID")
        private String columnID;
        @SerializedName(value = "ColumnName")
        private String columnName;
        @SerializedName(value = "Categorys")
        private List<CategoryBean> categorys;
        /**
         * Fee and FeeRate are boxed, so they are null when their keys are absent and must be
         * checked before unboxing.
         */
        @SerializedName(value = "Fee")
        private Double fee;
        @SerializedName(value = "FeeRate")
        private Double feeRate;
        @SerializedName(value = "Tags")
        private List<TagsBean> tags;
        @SerializedName(value = "Img")
        private String img;
        /**
         * State maps to showState; getVisibleColumnCategory keeps a column only when this is 1.
         */
        @SerializedName(value = "State")
        private int showState;

        public String getColumnID() {
            return columnID;
        }

        public void setColumnID(String columnID) {
            this.columnID = columnID;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public Double getFee() {
            return fee;
        }

        public void setFee(Double fee) {
            this.fee = fee;
        }

        public Double getFeeRate() {
            return feeRate;
        }

        public void setFeeRate(Double feeRate) {
            this.feeRate = feeRate;
        }

        public List<CategoryBean> getCategorys() {
            return categorys;
        }

        public void setCategorys(List<CategoryBean> categorys) {
            this.categorys = categorys;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public ArrayList<String> getCategoryStrings(){
            ArrayList<String> categoryNames =  new ArrayList<String>();
            if(categorys !=null && !(categorys.size() ==0)){
                for(CategoryBean cb : categorys){
                    categoryNames.add(cb.getName());
                }
            }
            return categoryNames;
        }


        /**
         * Returns null when no category in this column has the name; categorys must be non-null.
         */
        public CategoryBean getCategory(String cateName){
            for(CategoryBean cb : categorys){
                if(cateName.equals(cb.getName())){
                    return cb;
                }
            }
            return null;
        }

        /**
         * Same contract as the outer getCategoryId, but limited to this column's categories: 全部
         * and unknown names both give an empty id.
         */
        public String getCategoryId(String name){
            if("全部".equals(name)){
                return "";
            }
            for(CategoryBean cb : categorys){
                if(name.equals(cb.name)){
                    return cb.getiD();
                }
            }
            return "";
        }

        /**
         * Resolves a tag name to its ID within this column's tags. It returns an empty string for
         * 全部 or when nothing matches, and needs tags to be non-null.
         */
        public String getTagId(String name){
            if("全部".equals(name)){
                return "";
            }
            for(TagsBean tb : tags ){
                if(name.equals(tb.name)){
                    return tb.getiD();
                }
            }
            return "";
        }


        /**
         * An absent or empty Tags list gives an empty list rather than failing.
         */
        public List<String> getAllTags(){
            List<String> tagNames = new ArrayList<>();
            if(tags!=null && !(tags.size() == 0)){
                for(TagsBean tb : tags){
                    tagNames.add(tb.getName());
                }
            }
            return tagNames;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getShowState() {
            return showState;
        }

        public void setShowState(int showState) {
            this.showState = showState;
        }
    }


    /**
     * A category entry. The outer getCategoryId and ColumnBean.getCategoryId read its name field
     * directly, which nested classes of the same outer class may do.
     */
    public static class CategoryBean{
        @SerializedName(value = "Name")
        private String name;
        @SerializedName(value = "ID")
        private String iD;
        @SerializedName(value = "Type")
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getiD() {
            return iD;
        }

        public void setiD(String iD) {
            this.iD = iD;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * A tag as listed at the top level and per column. It is distinct from
     * CategoryTagsBean.TagsBean, which adds a check flag.
     */
    public static class TagsBean {
        @SerializedName(value = "ID")
        private String iD;
        @SerializedName(value = "Name")
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getiD() {
            return iD;
        }

        public void setiD(String iD) {
            this.iD = iD;
        }
    }

    /**
     * Unlike the other beans here, this one has an int ID.
     */
    public static class SellStateBean {

        @SerializedName(value = "Name")
        private String name;
        @SerializedName(value = "ID")
        private int iD;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getiD() {
            return iD;
        }

        public void setiD(int iD) {
            this.iD = iD;
        }
    }

    /**
     * Groups the tags that belong to one category ID; getTagsStringOfCategory and
     * getTagsOfCategory select groups by this ID.
     */
    public static class CategoryTagsBean {

        @SerializedName(value = "Name")
        private String name;
        @SerializedName(value = "ID")
        private String iD;
        /**
         * Inside this class, TagsBean refers to the nested CategoryTagsBean.TagsBean below, not
         * the outer SearchOptionModel.TagsBean.
         */
        @SerializedName(value = "Tags")
        private List<TagsBean> tags;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getiD() {
            return iD;
        }

        public void setiD(String iD) {
            this.iD = iD;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public static class TagsBean {
            @SerializedName(value = "ID")
            private String iD;
            @SerializedName(value = "Name")
            private String name;
            /**
             * Read from the JSON key isCheck and false when absent. setCheck changes the shared
             * bean that getTagsOfCategory hands out.
             */
            @SerializedName(value = "isCheck")
            private boolean isCheck;

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getiD() {
                return iD;
            }

            public void setiD(String iD) {
                this.iD = iD;
            }
        }
    }
}
