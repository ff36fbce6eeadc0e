/*
 * Scans a "/WeiXin" folder under the presenter's root path for video files, shows them as titled
 * groups in an expandable list, and lets the user select, preview, open, copy to the gallery or
 * delete them. The adapter's group list is the one shared store: each child's isSelect flag drives
 * the delete button label, the counts, and the sets that get copied or deleted, and each title's
 * isSelect is recomputed from its children. Scan, copy and delete each run as a task paired with
 * an observer that both receive the presenter. The public update methods take the outcomes,
 * refresh the list, and keep a cached size in shared preferences.
 */
package com.solroto.clean.ui.main.fragment;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.solroto.clean.base.BaseMvpFragment;
import com.solroto.clean.ui.main.activity.PreviewImageActivity;
import com.solroto.clean.ui.main.adapter.FileTitleAdapter;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.solroto.clean.ui.main.fragment.dialog.CleanFileLoadingDialogFragment;
import com.tranquility.apparatus.R;

import di.AppComponent;
import di.AppComponentImpl;

import dialog.ConfirmDialogFragment;
import dialog.CopyFailDialogFragment;
import dialog.DeleteResultDialogFragment;
import dialog.FileInfoDialogFragment;
import dialog.ProgressDialogFragment;

import event.EventMessage;

import common.SharedPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.TimeFormatUtils;

import app.clean2.CameraVideoCopyTask;
import app.clean2.FileDeleteTask;
import app.clean2.PathLoadTask;
import app.clean2.VideoCameraCopySubscriber;
import app.clean2.VideoCameraSubscriber;
import app.clean2.VideoFileSubscriber;
import app.clean2.WxCameraScanner;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.clean.CleanUtils;
import app.clean.FileSizeUtils;
import app.clean.ToastUtils;

/**
 * Group rows are built from a string array in inject, and child rows come from the scan.
 */
public class WXVideoCameraFragment extends BaseMvpFragment<WxCameraScanner> {

    @BindView(R.id.list_view_camera)
    public ExpandableListView mListView;
    @BindView(R.id.btn_del)
    public Button mBtnDel;
    @BindView(R.id.ll_check_all)
    public LinearLayout mLLCheckAll;
    @BindView(R.id.ll_empty_view)
    public LinearLayout mEmptyView;
    @BindView(R.id.txt_empty_title)
    public TextView mTxtTitle;

    /**
     * Progress dialog for saving; copySuccess moves its bar and dismisses it.
     */
    private ProgressDialogFragment mProgress;
    /**
     * Its groups list holds all displayed data and selection state; every helper below reads or
     * rewrites it.
     */
    private FileTitleAdapter mAdapter;
    /**
     * Flipped by each tap on the check-all row and never reset elsewhere, so its state can drift
     * from the children's flags after single-item changes.
     */
    private boolean mIsCheckAll = false;

    private CleanFileLoadingDialogFragment mLoading;
    /**
     * Links the preview launched in onImageClick to the result handled in onActivityResult.
     */
    private final static int REQUEST_CODE_IMG_VIEW = 0x1022;

    /**
     * Group of the last image click; refreshData applies the preview's result to this group only.
     */
    private int mGroupPosition;

    public static WXVideoCameraFragment newInstance() {
        return new WXVideoCameraFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.wx_img_camera;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets EventBus deliver EventMessage posts to onEnvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEnvent(EventMessage event) {
    }

    /**
     * Enables the delete button only while something is selected, and appends the formatted total:
     * with selected files of 1024 and 2048 bytes, the label is "删除" plus
     * FileSizeUtils.format(3072).
     */
    private void setDelBtnSize() {
        long size = totalSelectSize();
        if (size > 0) {
            mBtnDel.setSelected(true);
            mBtnDel.setEnabled(true);
            mBtnDel.setText("删除" + FileSizeUtils.format(size));
        } else {
            mBtnDel.setSelected(false);
            mBtnDel.setEnabled(false);
            mBtnDel.setText("删除");
        }
    }

    /**
     * Sums the sizes of selected children across every group, not just the expanded ones.
     */
    private long totalSelectSize() {
        List<FileTitleEntity> list = mAdapter.groups;
        long total = 0;
        for (FileTitleEntity titleEntity : list) {
            ArrayList<FileChildEntity> lists = titleEntity.lists;
            for (FileChildEntity fileChildEntity: lists){
                if (fileChildEntity.isSelect){
                    total += fileChildEntity.size;
                }
            }
        }
        return total;
    }

    @Override
    public void inject(AppComponent appComponent) {
        AppComponentImpl component = (AppComponentImpl) appComponent;
        WxCameraScanner cameraPresenter = new WxCameraScanner();
        cameraPresenter.dependency = component.getDependency();
        mPresenter = cameraPresenter;
        Context context = getContext();
        // one group per title; the index serves as type and id
        String[] titles = context.getResources().getStringArray(R.array.wx_file_titles_video);
        for (int i = 0; i < titles.length; i++) {
            FileTitleEntity entity = new FileTitleEntity();
            entity.title = titles[i];
            entity.type = i;
            entity.id = String.valueOf(i);
            cameraPresenter.titles.add(entity);
        }
        // Task and observer both get the presenter, so scan results travel through it rather than
        // straight back to this fragment.
        String path = cameraPresenter.rootPath + "/WeiXin";
        Observable.create(new PathLoadTask(cameraPresenter, path))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new VideoCameraSubscriber(cameraPresenter));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_IMG_VIEW) {
            // 加载的数据
            List<FileEntity> list = new ArrayList<>();
            list.addAll(CleanUtils.previewItems);
            refreshData(list);
        }
    }

    /**
     * Keeps only those children of group mGroupPosition whose path is still in the returned list,
     * and takes each one's selection from it. For example, a group a,b,c with a returned list of a
     * (selected) and c becomes a (selected), c, and b is dropped. It does nothing when there are
     * no groups.
     */
    private void refreshData(List<FileEntity> list) {
        List<FileTitleEntity> groups = mAdapter.groups;
        List<FileChildEntity> removed = new ArrayList<>();
        if (groups.size() > 0) {
            FileTitleEntity entity = groups.get(mGroupPosition);
            List<FileChildEntity> lists = entity.lists;
            for (FileChildEntity childE : lists) {
                boolean isRemove = false;
                for (FileEntity fileEntity : list) {
                    if (fileEntity.path.equals(childE.path)) {
                        childE.isSelect = fileEntity.isSelect;
                        isRemove = true;
                    }
                }
                if (isRemove) {
                    removed.add(childE);
                }
            }
            // The group's own list is refilled in place, so the adapter sees the change without a
            // new setData.
            lists.clear();
            lists.addAll(removed);
            // Sizes are recomputed before the notify so the group headers show totals for the
            // remaining children.
            mPresenter.computeTitleSizes(groups);
            mAdapter.notifyDataSetChanged();
            setSelectChildStatus(mGroupPosition);
            setDelBtnSize();
        }
    }

    /**
     * Empty groups are skipped, so their title flag stays as it was.
     */
    private void setSelectStatus(boolean isSelected) {
        List<FileTitleEntity> group = mAdapter.groups;
        for (FileTitleEntity titleEntity : group) {
            if (titleEntity.lists.size() > 0) {
                titleEntity.isSelect = isSelected;
                List<FileChildEntity> lists = titleEntity.lists;
                for (FileChildEntity list : lists) {
                    list.isSelect = isSelected;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        mLoading = CleanFileLoadingDialogFragment.newInstance();
        mProgress = ProgressDialogFragment.newInstance("聊天视频", getString(R.string.msg_save_video));
        mAdapter = new FileTitleAdapter(getContext());
        mListView.setAdapter(mAdapter);
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                List<FileTitleEntity> group = mAdapter.groups;
                for (int i = 0; i < group.size(); i++) {
                    if (i == groupPosition) {
                        FileTitleEntity titleE = group.get(groupPosition);
                        if (titleE.isExpand) {
                            titleE.isExpand = false;
                        } else {
                            titleE.isExpand = true;
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                return false;
            }
        });
        mLLCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 全选
                if (mIsCheckAll) {
                    mIsCheckAll = false;
                } else {
                    mIsCheckAll = true;
                }
                mLLCheckAll.setSelected(mIsCheckAll);
                setSelectStatus(mIsCheckAll);
                setDelBtnSize();
            }
        });
        mAdapter.onItemClickListener = new FileTitleAdapter.OnItemClickListener() {
            @Override
            public void onCheckChanged(int groupPosition, int childPosition, boolean isSelected) {
                setSelectChildStatus(groupPosition);
                setDelBtnSize();
            }

            @Override
            public void onImageClick(int groupPosition, int childPosition) {
                mGroupPosition = groupPosition;
                Intent intent = new Intent(mActivity, PreviewImageActivity.class);
                intent.putExtra("preview_image_position", childPosition);
                CleanUtils.previewItems = wrapperImg(groupPosition, childPosition);
                startActivityForResult(intent, REQUEST_CODE_IMG_VIEW);
            }

            @Override
            public void onVideoClick(int groupPosition, int childPosition) {
                // Both indexes are bounds-checked, so a stale position after a delete opens
                // nothing.
                List<FileTitleEntity> groups = mAdapter.groups;
                if (groupPosition < groups.size()) {
                    FileTitleEntity fileTitleEntity = groups.get(groupPosition);
                    List<FileChildEntity> lists = fileTitleEntity.lists;
                    if (childPosition < lists.size()) {
                        FileChildEntity file = lists.get(childPosition);
                        play(file.name, file.path, file.size);
                    }
                }
            }
        };
    }

    /**
     * Each child becomes a FileEntity that carries its size as text, its path and its selection.
     * This is the form refreshData later matches back by path.
     */
    private List<FileEntity> wrapperImg(int groupPosition, int childPosition) {
        ArrayList<FileEntity> list = new ArrayList<>();
        List<FileTitleEntity> group = mAdapter.groups;
        if (group.size() > 0) {
            FileTitleEntity titleEntity = group.get(groupPosition);
            ArrayList<FileChildEntity> lists = titleEntity.lists;
            for (FileChildEntity imageE : lists) {
                FileEntity entity = new FileEntity(String.valueOf(imageE.size), imageE.path);
                entity.isSelect = imageE.isSelect;
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * A title counts as selected only when its group is non-empty and every child is selected. The
     * loop only locates the index, so an out-of-range position changes nothing.
     */
    private void setSelectChildStatus(int groupPosition) {
        List<FileTitleEntity> group = mAdapter.groups;
        for (int i = 0; i < group.size(); i++) {
            if (i == groupPosition) {
                FileTitleEntity title = group.get(groupPosition);
                if (title.lists.size() == 0) {
                    title.isSelect = false;
                    mAdapter.notifyDataSetChanged();
                } else {
                    boolean isSelected = true;
                    List<FileChildEntity> lists = title.lists;
                    for (FileChildEntity list : lists) {
                        if (!list.isSelect) {
                            isSelected = false;
                        }
                    }
                    title.isSelect = isSelected;
                    mAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @OnClick({R.id.btn_save, R.id.btn_del})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_save: {
                List<File> files = getSelectFiles();
                if (files.size() == 0) {
                    ToastUtils.show("未选中照片", Toast.LENGTH_SHORT);
                    return;
                }
                // The saving path shows mProgress through the platform FragmentManager.
                FragmentManager manager = getActivity().getFragmentManager();
                mProgress.show(manager, "");
                // The counters are reset before totalBytes is summed from the current file
                // lengths, so progress is measured per save run.
                mPresenter.totalBytes = 0;
                mPresenter.copiedBytes = 0;
                // Copies go into an img_cl folder under the public DCIM directory. mkdir creates
                // only that last level.
                String foldPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/img_cl";
                File foldFile = new File(foldPath);
                if (!foldFile.exists()) {
                    foldFile.mkdir();
                }
                for (File copyFile : files) {
                    mPresenter.totalBytes += copyFile.length();
                }
                Observable.create(new CameraVideoCopyTask(mPresenter, files, foldPath))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new VideoCameraCopySubscriber(mPresenter));
                break;
            }
            case R.id.btn_del: {
                // The count in the prompt comes from the selection when the dialog opens. The
                // files to delete are gathered again in onConfirm, so changes made in between are
                // included.
                ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance("确定删除这" + getSelectSize() + "个视频?", getString(R.string.msg_del_video));
                FragmentActivity activity = getActivity();
                fragment.show(activity.getFragmentManager(), "");
                fragment.onConfirmListener = new ConfirmDialogFragment.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        FragmentActivity fragmentActivity = getActivity();
                        mLoading.show(fragmentActivity.getSupportFragmentManager(), "");
                        List<FileChildEntity> files = getDelFile();
                        // The same list goes to both the task and the observer, so the result
                        // reports exactly what was attempted.
                        Observable.create(new FileDeleteTask(mPresenter, files))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new VideoFileSubscriber(mPresenter, files));
                    }
                };
                break;
            }
        }
    }

    private int getSelectSize() {
        int size = 0;
        List<FileTitleEntity> group = mAdapter.groups;
        for (FileTitleEntity titleEntity : group) {
            ArrayList<FileChildEntity> lists = titleEntity.lists;
            for (FileChildEntity fileChildEntity : lists) {
                if (fileChildEntity.isSelect) {
                    size ++;
                }
            }
        }
        return size;
    }

    /**
     * Wraps each selected child's path in a File for copying. Lengths are read later, at save
     * time.
     */
    private List<File> getSelectFiles() {
        ArrayList<File> list = new ArrayList<>();
        List<FileTitleEntity> group = mAdapter.groups;
        for (FileTitleEntity titleEntity : group) {
            ArrayList<FileChildEntity> lists = titleEntity.lists;
            for (FileChildEntity fileChildEntity : lists) {
                if (fileChildEntity.isSelect) {
                    list.add(new File(fileChildEntity.path));
                }
            }
        }
        return list;
    }

    @Override
    public void netError() {

    }

    /**
     * Replaces the adapter data with the scan result and shows the empty view when the summed size
     * is zero. That test is by size, so groups holding only zero-byte files also count as empty.
     */
    public void updateImgCamera(List<FileTitleEntity> entities) {
        mAdapter.setData(entities);
        if (entities.size() > 0) {
            mListView.setSelectedGroup(0);
        }
        if (totalFileSize(entities) == 0) {
            mTxtTitle.setText("暂无视频");
            mEmptyView.setVisibility(View.VISIBLE);
        }
        // Stores this scan's total as the figure under wx_cache_size_video.
        SharedPreferences sp = SharedPrefs.getPreferences(getContext(), "key_caches_files");
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong("wx_cache_size_video", totalFileSize(entities));
        edit.commit();
    }

    /**
     * Sums the titles' size fields, which the presenter computes, rather than walking the
     * children. A null or empty list gives 0.
     */
    public long totalFileSize(List<FileTitleEntity> entities) {
        long total = 0;
        if (entities != null && entities.size() != 0) {
            for (FileTitleEntity entity : entities) {
                total += entity.size;
            }
        }
        return total;
    }

    public void updateDIM(File dir) {
        // Asks the media scanner to index the given path so copied files can show up in the
        // gallery.
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + dir.getAbsolutePath())));
    }

    /**
     * The argument is used directly as the bar's value. Any value of 100 or more is treated as
     * finished: the toast shows and the dialog closes.
     */
    public void copySuccess(int progress) {
        mProgress.progressBar.setProgress(progress);
        if (progress >= 100) {
            ToastUtils.show("保存成功，请至手机相册查看", Toast.LENGTH_SHORT);
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
            // activity's state is saved.
            mProgress.dismissAllowingStateLoss();
        }
    }

    /**
     * Closes the loading dialog when it is showing; the scan, copy and delete observers call it
     * when their stream completes.
     */
    public void cancelLoadingDialog() {
        if (mLoading != null && mLoading.isAdded()) {
            mLoading.dismissAllowingStateLoss();
        }
    }

    public void onCopyFaile() {
        // mProgress can be null before initView runs.
        if (mProgress != null) {
            mProgress.dismissAllowingStateLoss();
        }
        FragmentManager manager = getActivity().getFragmentManager();
        CopyFailDialogFragment copyFailDialogFragment = CopyFailDialogFragment.newInstance();
        copyFailDialogFragment.show(manager, "");
    }

    public void play(String name, String path, long size) {
        // The info dialog shows name, formatted size and a duration that TimeFormatUtils works out
        // from the path. Confirming it opens the file.
        FileInfoDialogFragment fragment = FileInfoDialogFragment.newInstance(name, FileSizeUtils.format(size), "时长: " + TimeFormatUtils.format(path), "未知");
        FragmentManager fm = getActivity().getFragmentManager();
        fragment.show(fm, "");
        fragment.onConfirmListener = new FileInfoDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm() {
                playAudio(path);
            }
        };
    }

    public void playAudio(String filePath) {
        StrictMode.VmPolicy.Builder localBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(localBuilder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            localBuilder.detectFileUriExposure();
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            Uri uri = Uri.parse("file:///" + filePath);
            intent.setDataAndType(uri, "video/*");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("无法播放该视频", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Returns the adapter's own child objects, not copies, so the observer sees the same instances
     * the list holds.
     */
    public List<FileChildEntity> getDelFile() {
        List<FileChildEntity> list = new ArrayList<>();
        List<FileTitleEntity> group = mAdapter.groups;
        for (FileTitleEntity fileTitle : group) {
            ArrayList<FileChildEntity> lists = fileTitle.lists;
            for (FileChildEntity file : lists) {
                if (file.isSelect) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    public long getDelTotalFileSize(List<FileChildEntity> list) {
        long total = 0;
        for (FileChildEntity child : list) {
            total += child.size;
        }
        return total;
    }

    /**
     * Rebuilds every group from a copied title plus its unselected children, which are the same
     * objects, not copies. Sizes are then recomputed, the adapter data is replaced, and the
     * selection state and button are refreshed. Deleting two files of 100 and 300 bytes shows
     * FileSizeUtils.format(400) and "2", and lowers the stored cache figure by 400.
     */
    public void updateDelFileView(List<FileChildEntity> files) {
        List<FileTitleEntity> newGroups = new ArrayList<>();
        List<FileTitleEntity> groups = mAdapter.groups;
        for (int i = 0; i < groups.size(); i++) {
            FileTitleEntity groupTitle = groups.get(i);
            FileTitleEntity newTitle = FileTitleEntity.copyObject(groupTitle.id, groupTitle.title, groupTitle.type, groupTitle.size, groupTitle.isExpand, groupTitle.isSelect);
            ArrayList<FileChildEntity> lists = groupTitle.lists;
            for (FileChildEntity childFile : lists) {
                if (!childFile.isSelect) {
                    newTitle.lists.add(childFile);
                }
            }
            newGroups.add(newTitle);
        }
        // Closes the loading dialog that onConfirm opened before the delete task started.
        mLoading.dismissAllowingStateLoss();
        mPresenter.computeTitleSizes(newGroups);
        // The old list is cleared before setData, so no deleted child remains in the adapter.
        mAdapter.groups.clear();
        mAdapter.setData(newGroups);
        setDelBtnSize();
        setSelectChildStatus();
        if (totalFileSize(groups) == 0) {
            mTxtTitle.setText("暂无视频");
            mEmptyView.setVisibility(View.VISIBLE);
        }
        FragmentManager manager = getActivity().getFragmentManager();
        long size = getDelTotalFileSize(files);
        DeleteResultDialogFragment confirmDialogFragment = DeleteResultDialogFragment.newInstance(FileSizeUtils.format(size), String.valueOf(files.size()));
        confirmDialogFragment.show(manager, "");
        SharedPreferences sp = SharedPrefs.getPreferences(getContext(), "key_caches_files");
        long old = sp.getLong("wx_cache_size_video", 0);
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong("wx_cache_size_video", old - size);
        edit.commit();
    }

    /**
     * Same rule as the single-group version, applied to every group with one notify at the end;
     * used after a delete, when any group may have changed.
     */
    private void setSelectChildStatus() {
        List<FileTitleEntity> group = mAdapter.groups;
        for (int i = 0; i < group.size(); i++) {
            FileTitleEntity title = group.get(i);
            if (title.lists.size() == 0) {
                title.isSelect = false;
            } else {
                boolean isSelected = true;
                List<FileChildEntity> lists = title.lists;
                for (FileChildEntity list : lists) {
                    if (!list.isSelect) {
                        isSelected = false;
                    }
                }
                title.isSelect = isSelected;
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
