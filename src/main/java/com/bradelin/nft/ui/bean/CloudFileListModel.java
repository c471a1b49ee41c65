/*
 * Holds one page of a cloud file listing: the FileList entries, the Truncated flag and a
 * ContinueToken. Each FileListBean carries the name, path, thumbnail address, size and
 * last-modified value from the response, plus the pick flag the app sets itself. The accessors
 * only store and return values.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

public class CloudFileListModel extends BaseResponseModel {

    /**
     * A boolean, so it is false when never set; its getter is getTruncated rather than
     * isTruncated.
     */
    private boolean Truncated;
    private String ContinueToken;
    private List<FileListBean> FileList;

    public boolean getTruncated() {
        return Truncated;
    }

    public void setTruncated(boolean truncated) {
        Truncated = truncated;
    }

    public String getContinueToken() {
        return ContinueToken;
    }

    public void setContinueToken(String continueToken) {
        ContinueToken = continueToken;
    }

    public List<FileListBean> getFileList() {
        return FileList;
    }

    public void setFileList(List<FileListBean> fileList) {
        FileList = fileList;
    }

    public static class FileListBean {

        private String Name;
        private String Path;
        private String ThumbnailURL;
        /**
         * Size and LastModified are long, so they can hold values beyond the int range, and they
         * read 0 when never set.
         */
        private long Size;
        private long LastModified;
        /**
         * Local selection flag, not part of the response.
         */
        private boolean pick;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getPath() {
            return Path;
        }

        public void setPath(String path) {
            Path = path;
        }

        public String getThumbnailURL() {
            return ThumbnailURL;
        }

        public void setThumbnailURL(String thumbnailURL) {
            ThumbnailURL = thumbnailURL;
        }

        public long getSize() {
            return Size;
        }

        public void setSize(long size) {
            Size = size;
        }

        public long getLastModified() {
            return LastModified;
        }

        public void setLastModified(long lastModified) {
            LastModified = lastModified;
        }

        /**
         * pick starts false for each new entry, so nothing counts as chosen until setPick(true) is
         * called.
         */
        public boolean isPick() {
            return pick;
        }

        public void setPick(boolean pick) {
            this.pick = pick;
        }
    }
}
