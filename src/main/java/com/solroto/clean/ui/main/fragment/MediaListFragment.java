/*
 * Holds the list state behind each chat-media tab. The selection lives in the FileChildEntity
 * flags inside the adapter's groups. Each change, whether from check-all, a checkbox, the preview
 * screen or a delete, ends in the same order: computeSizes, then setSelectStatus, then
 * setDelBtnSize, so group sizes, group checks and the delete button follow the files. Saving and
 * deleting run on RxJava's io scheduler and report back on the main thread through copySuccess or
 * onCopyFaile and updateDelFileView. Subclasses must bind the views before calling initView and
 * then deliver scans through showList.
 */
package com.solroto.clean.ui.main.fragment;

import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solroto.clean.base.BaseMvpFragment;
import com.solroto.clean.ui.main.activity.PreviewImageActivity;
import com.solroto.clean.ui.main.adapter.FileTitleAdapter;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.solroto.clean.ui.main.fragment.dialog.CleanFileLoadingDialogFragment;
import com.tranquility.apparatus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.CleanUtils;
import app.clean.FileSizeUtils;
import app.clean.ToastUtils;
import dialog.ConfirmDialogFragment;
import dialog.CopyFailDialogFragment;
import dialog.DeleteResultDialogFragment;
import dialog.FileInfoDialogFragment;
import dialog.ProgressDialogFragment;
import media.TimeFormatUtils;
import mvp.MvpPresenter;

/**
 * The list side the chat-media tabs (chat, camera and saved pictures, chat videos, the second
 * chat app's pictures and videos) share, as in WXVideoCameraFragment: date groups in an
 * expandable list, check all / check one with the
 * selected size on the delete button, preview, play, save to DCIM/img_cl and delete. Each tab
 * supplies its presenter, scan, copy and delete chain.
 */
public abstract class MediaListFragment<P extends MvpPresenter> extends BaseMvpFragment<P> {
    /**
     * Ties the preview screen's result to onActivityResult.
     */
    private static final int REQUEST_CODE_IMG_VIEW = 0x1022;

    public ExpandableListView mListView;
    public Button mBtnDel;
    public LinearLayout mLLCheckAll;
    public LinearLayout mEmptyView;

    protected FileTitleAdapter mAdapter;
    protected CleanFileLoadingDialogFragment mLoading;
    protected ProgressDialogFragment mProgress;
    /**
     * The check-all state is toggled on click only; later single-file changes do not reset it.
     */
    private boolean mIsCheckAll;
    /**
     * The group opened in preview, read back in onActivityResult.
     */
    private int mGroupPosition;

    /** Sets each group's size from its files. */
    protected abstract void computeSizes(List<FileTitleEntity> titles);

    /**
     * Copies the files into dir, the total being their summed length; progress ends in
     * copySuccess. For tabs that have no copy chain of their own.
     */
    protected void startCopy(final List<File> files, final String dir, final int total) {
        // Runs on the io thread and emits a running percentage of the bytes copied across all
        // files; each value reaches copySuccess on the main thread.
        io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<Integer>) emitter -> {
                    long copied = 0;
                    for (File file : files) {
                        File target = new File(dir, file.getName());
                        // try-with-resources closes both streams after each file, even when a read
                        // or write throws; the exception then ends the stream in onCopyFaile.
                        try (java.io.InputStream in = new java.io.FileInputStream(file);
                             java.io.OutputStream out = new java.io.FileOutputStream(target)) {
                            byte[] buffer = new byte[1024];
                            int read;
                            while ((read = in.read(buffer)) > 0) {
                                out.write(buffer, 0, read);
                                copied += read;
                                // The count is a long, so copied * 100 cannot overflow for large
                                // files. Math.max keeps a total of 0 from dividing by zero. With
                                // total 2048 and a 1024-byte buffer, the values are 50, then 100.
                                emitter.onNext((int) (copied * 100 / Math.max(1, total)));
                            }
                        }
                        // Each copied file is announced to the media scanner as soon as it is
                        // done, so the gallery lists it.
                        updateDIM(target);
                    }
                    emitter.onComplete();
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::copySuccess, error -> onCopyFaile());
    }

    /**
     * Deletes the files, then updateDelFileView(files). For tabs that have no delete chain of
     * their own.
     */
    protected void startDelete(final List<FileChildEntity> files) {
        // Deletes on the io thread, then emits one value, so updateDelFileView runs once on the
        // main thread with the same list it was given.
        io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<String>) emitter -> {
                    for (FileChildEntity file : files) {
                        new File(file.path).delete();
                    }
                    emitter.onNext("");
                    emitter.onComplete();
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(value -> updateDelFileView(files));
    }

    protected LinearLayout emptyView() {
        return mEmptyView;
    }

    /** Group rows from the string array, in order. */
    protected static List<FileTitleEntity> titlesOf(android.content.Context context, int arrayId) {
        List<FileTitleEntity> titles = new ArrayList<>();
        String[] names = context.getResources().getStringArray(arrayId);
        for (int i = 0; i < names.length; i++) {
            FileTitleEntity entity = new FileTitleEntity();
            entity.title = names[i];
            entity.type = i;
            entity.id = String.valueOf(i);
            titles.add(entity);
        }
        return titles;
    }

    @Override
    public void initView() {
        // mListView, mLLCheckAll and mBtnDel must be set before this runs; QQImgFragment assigns
        // them before calling super.initView().
        mLoading = CleanFileLoadingDialogFragment.newInstance();
        mProgress = ProgressDialogFragment.newInstance("保存", "正在保存到相册…");
        mAdapter = new FileTitleAdapter(getContext());
        mListView.setAdapter(mAdapter);
        mLLCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsCheckAll = !mIsCheckAll;
                mLLCheckAll.setSelected(mIsCheckAll);
                for (FileTitleEntity title : mAdapter.groups) {
                    // Empty groups are skipped, so their header stays unchecked, which matches
                    // setSelectStatus, where an empty group is never selected.
                    if (title.lists.size() > 0) {
                        title.isSelect = mIsCheckAll;
                        for (FileChildEntity child : title.lists) {
                            child.isSelect = mIsCheckAll;
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                setDelBtnSize();
            }
        });
        mAdapter.onItemClickListener = new FileTitleAdapter.OnItemClickListener() {
            @Override
            public void onCheckChanged(int groupPosition, int childPosition, boolean isSelected) {
                // Whether a group or a single file changed, the headers are recomputed from the
                // children and the button total redone.
                setSelectStatus();
                setDelBtnSize();
            }

            @Override
            public void onImageClick(int groupPosition, int childPosition) {
                mGroupPosition = groupPosition;
                List<FileEntity> items = new ArrayList<>();
                for (FileChildEntity child : mAdapter.groups.get(groupPosition).lists) {
                    FileEntity entity = new FileEntity(String.valueOf(child.size), child.path);
                    entity.isSelect = child.isSelect;
                    items.add(entity);
                }
                // The preview gets the group through this static list, with the size as a string,
                // and hands its edits back through the same list.
                CleanUtils.previewItems = items;
                Intent intent = new Intent(mActivity, PreviewImageActivity.class);
                intent.putExtra("preview_image_position", childPosition);
                startActivityForResult(intent, REQUEST_CODE_IMG_VIEW);
            }

            @Override
            public void onVideoClick(int groupPosition, int childPosition) {
                FileChildEntity file = mAdapter.groups.get(groupPosition).lists.get(childPosition);
                play(file);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The position is checked because the groups may have shrunk while the preview was open.
        if (requestCode == REQUEST_CODE_IMG_VIEW && mGroupPosition < mAdapter.groups.size()) {
            // Keeps only the files whose path is still in the preview list, taking their check
            // state from it. If the group held a, b and c and the preview returns a (checked) and
            // c, the group becomes a (checked) and c. This runs whatever the result code.
            List<FileChildEntity> kept = new ArrayList<>();
            for (FileChildEntity child : mAdapter.groups.get(mGroupPosition).lists) {
                for (FileEntity entity : CleanUtils.previewItems) {
                    if (entity.path.equals(child.path)) {
                        child.isSelect = entity.isSelect;
                        kept.add(child);
                    }
                }
            }
            // The group's own list object is refilled, not replaced, because the adapter reads
            // that same instance.
            mAdapter.groups.get(mGroupPosition).lists.clear();
            mAdapter.groups.get(mGroupPosition).lists.addAll(kept);
            // Sizes are computed first, because totals and the empty check read group.size.
            computeSizes(mAdapter.groups);
            setSelectStatus();
            setDelBtnSize();
        }
    }

    /** Shows the scanned groups, or the empty view when they hold nothing. */
    protected void showList(List<FileTitleEntity> titles) {
        mAdapter.setData(titles);
        // Goes by the summed group sizes, so a subclass must set each group's size before calling
        // this; the empty view is shown here but never hidden.
        if (totalFileSize(titles) == 0) {
            emptyView().setVisibility(View.VISIBLE);
        }
        setDelBtnSize();
    }

    public void onClickView(View v) {
        if (v.getId() == R.id.btn_save) {
            List<File> files = new ArrayList<>();
            long total = 0;
            for (FileChildEntity child : selected()) {
                files.add(new File(child.path));
                // The sum is cast to int for startCopy and used only as the divisor of the
                // progress percentage.
                total += child.size;
            }
            if (files.isEmpty()) {
                ToastUtils.show("未选中文件", Toast.LENGTH_SHORT);
                return;
            }
            mProgress.show(getActivity().getFragmentManager(), "");
            // Copies go into an img_cl folder under the public DCIM directory, which is created if
            // it is missing.
            String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/img_cl";
            File folder = new File(dir);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            startCopy(files, dir, (int) total);
        } else if (v.getId() == R.id.btn_del) {
            // The count is taken when the button is clicked; the list deleted is collected again
            // when the user confirms.
            ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance("确定删除这" + selected().size() + "个文件?", "删除后将无法恢复");
            fragment.show(getActivity().getFragmentManager(), "");
            fragment.onConfirmListener = new ConfirmDialogFragment.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // The loading dialog goes through the support fragment manager, while the
                    // other dialogs here use the framework one.
                    mLoading.show(getActivity().getSupportFragmentManager(), "");
                    startDelete(selected());
                }
            };
        }
    }

    /**
     * Collects the checked files in display order, group by group.
     */
    private List<FileChildEntity> selected() {
        List<FileChildEntity> list = new ArrayList<>();
        for (FileTitleEntity title : mAdapter.groups) {
            for (FileChildEntity child : title.lists) {
                if (child.isSelect) {
                    list.add(child);
                }
            }
        }
        return list;
    }

    private void setSelectStatus() {
        for (FileTitleEntity title : mAdapter.groups) {
            // An empty group starts false, so it never shows as checked; a non-empty one stays
            // true only if every file is checked.
            boolean all = title.lists.size() > 0;
            for (FileChildEntity child : title.lists) {
                all &= child.isSelect;
            }
            title.isSelect = all;
        }
        mAdapter.notifyDataSetChanged();
    }

    private void setDelBtnSize() {
        long size = 0;
        for (FileChildEntity child : selected()) {
            size += child.size;
        }
        // The button follows the selected bytes, not the selected count, so a selection of only
        // zero-byte files leaves it disabled.
        mBtnDel.setSelected(size > 0);
        mBtnDel.setEnabled(size > 0);
        mBtnDel.setText(size > 0 ? "删除" + FileSizeUtils.format(size) : "删除");
    }

    /**
     * Adds the group sizes, not the files, so the result is only as current as the last
     * computeSizes.
     */
    public long totalFileSize(List<FileTitleEntity> titles) {
        long total = 0;
        for (FileTitleEntity title : titles) {
            total += title.size;
        }
        return total;
    }

    /** The files are deleted: they leave the list, and a dialog tells how many and how much. */
    public void updateDelFileView(List<FileChildEntity> files) {
        for (FileTitleEntity title : mAdapter.groups) {
            // FileChildEntity does not override equals, so this removes the very objects that
            // selected() returned, and each is looked for in every group.
            title.lists.removeAll(files);
        }
        // The dialog is dismissed only when it is attached, since dismissing one that is not
        // attached would fail.
        if (mLoading.isAdded()) {
            mLoading.dismissAllowingStateLoss();
        }
        // Sizes first, then headers, then the button, as everywhere else in this class.
        computeSizes(mAdapter.groups);
        setSelectStatus();
        setDelBtnSize();
        if (totalFileSize(mAdapter.groups) == 0) {
            emptyView().setVisibility(View.VISIBLE);
        }
        long size = 0;
        for (FileChildEntity child : files) {
            size += child.size;
        }
        // Reports the bytes and the number of files from the list it was given.
        DeleteResultDialogFragment.newInstance(FileSizeUtils.format(size), String.valueOf(files.size()))
                .show(getActivity().getFragmentManager(), "");
    }

    /**
     * Called once for each emitted percentage; the dialog closes and the toast shows only when 100
     * is reached.
     */
    public void copySuccess(int progress) {
        mProgress.progressBar.setProgress(progress);
        if (progress >= 100) {
            ToastUtils.show("保存成功，请至手机相册查看", Toast.LENGTH_SHORT);
            mProgress.dismissAllowingStateLoss();
        }
    }

    public void onCopyFaile() {
        if (mProgress != null) {
            mProgress.dismissAllowingStateLoss();
        }
        FragmentManager manager = getActivity().getFragmentManager();
        CopyFailDialogFragment.newInstance().show(manager, "");
    }

    public void updateDIM(File file) {
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
    }

    /** Closes the loading dialog when it is showing. */
    public void cancelLoadingDialog() {
        // Both checks are needed: the dialog is built in initView and may not be attached.
        if (mLoading != null && mLoading.isAdded()) {
            mLoading.dismissAllowingStateLoss();
        }
    }

    private void play(final FileChildEntity file) {
        // Shows name, size and duration before playing; the video opens only when the user
        // confirms.
        FileInfoDialogFragment fragment = FileInfoDialogFragment.newInstance(file.name, FileSizeUtils.format(file.size), "时长: " + TimeFormatUtils.format(file.path), "未知");
        fragment.show(getActivity().getFragmentManager(), "");
        fragment.onConfirmListener = new FileInfoDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm() {
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse("file:///" + file.path), "video/*");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("无法播放该视频", Toast.LENGTH_SHORT);
                }
            }
        };
    }

    @Override
    public void netError() {
    }
}
