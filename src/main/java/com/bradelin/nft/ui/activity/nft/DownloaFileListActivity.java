/*
 * Lists the files saved in the app's external "download_path" directory and opens each one in a
 * viewer chosen by its media type. getData sets up the title bar and runs the first scan, and
 * onRefresh and onLoadmore rescan the same directory. A scan turns each file into a
 * DownLoadListBean and rebuilds mData in place. The anonymous adapter reads mData for the item
 * count, the row labels, the icon and the click target, so the list and the adapter must always
 * see the same mData object.
 */
package com.bradelin.nft.ui.activity.nft;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.base.baselist.BaseViewHolder;
import com.bradelin.nft.base.baselist.CommListActivity;
import com.bradelin.nft.base.baselist.CommRecyclerAdapter;
import com.bradelin.nft.ui.activity.setting.BigImageActivity;
import com.bradelin.nft.ui.bean.DownLoadListBean;
import com.bradelin.nft.utils.FileUtils;
import com.bradelin.nft.utils.MediaFile;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.widget.FrescoImageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloaFileListActivity extends CommListActivity {
    /**
     * Starts at 1; onRefresh resets it to 1 and onLoadmore increments it, so any value above 1
     * sends the next scan down the load-more branch.
     */
    private int page=1;
    /**
     * Compared with the number of files a scan finds; a scan with fewer than 10 files turns off
     * further load-more.
     */
    private int pageSize=10;
    /**
     * Shared by getLocalFileData and the adapter; it is cleared and refilled rather than
     * reassigned, so the adapter keeps reading the same list.
     */
    private List<DownLoadListBean>mData=new ArrayList<>();


    @Override
    protected void getData() {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle(R.string.download_list);
        getLocalFileData();
    }

    @Override
    protected CommRecyclerAdapter setAdapter() {
        return new CommRecyclerAdapter() {
            @Override
            protected int getLayoutID(int viewType) {
                return R.layout.item_download_list;
            }
            @Override
            protected void onBindView(BaseViewHolder holder, int position) {
                FrescoImageView iv_icon=(FrescoImageView) holder.getView(R.id.fiv_icon);
                TextView tv_title=(TextView)holder.getView(R.id.tv_content);
                TextView tv_date=(TextView)holder.getView(R.id.tv_date);
                TextView tv_size=(TextView)holder.getView(R.id.tv_size);
                LinearLayout rl_item=(LinearLayout)holder.getView(R.id.rl_item);
                // When StringUtils reports the time or name as empty, a fixed Chinese placeholder
                // text is shown instead.
                tv_date.setText(StringUtils.isNotEmpty(mData.get(position).getTime(), true)?mData.get(position).getTime():"暂无时间");
                tv_title.setText(StringUtils.isNotEmpty(mData.get(position).getName(), true)?mData.get(position).getName():"暂无描述");

                // The icon is chosen by testing the path for audio, then video, then image; a path
                // that matches none of the three sets no image on the view here.
                if(MediaFile.isAudioFileType(mData.get(position).getPath())){
                    iv_icon.setImageURI("res:///2131558432");
                }else if(MediaFile.isVideoFileType(mData.get(position).getPath())){
                    iv_icon.setImageURI("res:///2131558628");
                }else if(MediaFile.isImageFileType(mData.get(position).getPath())){
                    // Image files use their own file path as the image source, so the thumbnail is
                    // the downloaded picture itself.
                    iv_icon.setImageURI(mData.get(position).getPath());
                }

                rl_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click target follows the same audio, video, image order as the icon,
                        // and audio and video open detail screens with the bean's id under
                        // "nft_id".
                        if(MediaFile.isAudioFileType(mData.get(position).getPath())){
                            startActivity(new Intent(DownloaFileListActivity.this, NftsAudioDetailActivity.class).putExtra("nft_id",mData.get(position).getId()));
                        }else if(MediaFile.isVideoFileType(mData.get(position).getPath())){
                            startActivity(new Intent(DownloaFileListActivity.this, NftsVideoDetailActivity.class).putExtra("nft_id",mData.get(position).getId()));
                        }else if(MediaFile.isImageFileType(mData.get(position).getPath())){
                            File item=new File(mData.get(position).getPath());
                            String newPath="file://"+item.getPath();
                            List<String> list=new ArrayList<>();
                            List<String> listTest=new ArrayList<>();
                            list.add(newPath);
                            listTest.add(item.getName());
                            String[] imageArray = new String[list.size()];
                            String[] imageList = new String[listTest.size()];
                            list.toArray(imageArray);
                            listTest.toArray(imageList);

                            Intent intent = new Intent();
                            intent.setClass(DownloaFileListActivity.this, BigImageActivity.class);
                            intent.putExtra("images", imageArray);
                            intent.putExtra("idList", imageList);
                            intent.putExtra("type", "0");
                            intent.putExtra("page", 0);
                            startActivity(intent);


                        }

                    }
                });




            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        };
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The value of page only decides below whether the empty-state view may be shown; every
        // scan replaces mData.
        page++;
        getLocalFileData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes the next scan take the refresh branch, which calls refreshFinish
        // and may show the empty-state view.
        page=1;
        getLocalFileData();
    }

    private void getLocalFileData() {

        // Resolves the app-specific external files subdirectory for downloads, the only place this
        // screen reads from.
        String download_path = NftApplication.getContext().getExternalFilesDir("/download_path/").getAbsolutePath();
        List<DownLoadListBean>beanList=new ArrayList<>();

        File parentFile = new File(download_path);
        // Creating the directory on first use means listFiles then lists an empty directory and
        // the empty state is shown.
        if(!parentFile.exists()){
            parentFile.mkdirs();
        }
        File[] files = parentFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            // Only plain files become rows; subdirectories are skipped, and the row order is
            // whatever order listFiles returns.
            if (!files[i].isDirectory()) {
                String fileName = files[i].getName();
                DownLoadListBean item = new DownLoadListBean();
                // Each bean starts unchecked with an empty cover; the extension comes from
                // FileUtils.getFileType applied to the file name.
                item.setCheck(false);
                item.setTime(FileUtils.getFileLastModifiedTime(files[i]));
                item.setPath(files[i].getPath());
                item.setExt(FileUtils.getFileType(fileName));
                item.setName(fileName);
                item.setCover("");
                beanList.add(item);
            }
        }

        // Page 1 replaces the list and shows the empty-state view when no file was found. Later
        // pages replace it too, since each scan lists the whole directory.
        if(page==1){
            refreshFinish();
            mData.clear();
            if(beanList!=null&&beanList.size()>0){
                mData.addAll(beanList);
            }else{
                setEmpty(getString(R.string.cube_ptr_not_order_data), R.drawable.empty_order_com);
            }
        }else{
            finishLoadmore();
            mData.clear();
            if(beanList!=null&&beanList.size()>0){
                mData.addAll(beanList);
            }
        }
        // For example, 3 files is fewer than 10, so load-more is finished with no more data; with
        // 12 files load-more stays enabled, and the next pull rescans and shows the same 12 rows.
        if(beanList!=null&&beanList.size()<pageSize){
            finishLoadmoreWithNoMoreData();
        }
        // The notify is skipped while the base class field mAdapter is still null.
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
    }
}
