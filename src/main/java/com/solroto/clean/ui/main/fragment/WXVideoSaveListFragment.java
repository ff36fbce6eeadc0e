/*
 * Shows scanned video files grouped under titles in an expandable list, and lets the user select,
 * delete, preview or copy them. initView builds one title entity per string-array entry into the
 * presenter's titles, then runs a scan task on the io scheduler whose subscriber gets the
 * presenter; updateImgSaveList loads the grouped result into the adapter. Selection lives as
 * isSelect flags on the adapter's group and child entities, and each selection change re-derives
 * the group flags and the delete button's label. Delete and copy run as tasks on the io scheduler
 * and are observed on the main thread by observers built around the presenter.
 */
package com.solroto.clean.ui.main.fragment;

import android.app.FragmentManager;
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
import di.ComponentImpl;

import dialog.ConfirmDialogFragment;
import dialog.CopyFailDialogFragment;
import dialog.FileInfoDialogFragment;
import dialog.ProgressDialogFragment;
import dialog.DeleteResultDialogFragment;



import media.TimeFormatUtils;


import common.SharedPrefs;

import app.clean2.ImgScanTask;
import app.clean2.SavedVideoCopyTask;
import presenter.VideoDeleteObserver;
import app.clean2.VideoDeleteTask;
import app.clean2.VideoSaveObserver;
import app.clean2.VideoSavePresenter;
import app.clean2.VideoSaveRefreshSubscriber;

import app.clean.CleanUtils;
import app.clean.FileSizeUtils;
import app.clean.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WXVideoSaveListFragment extends BaseMvpFragment<VideoSavePresenter> {

  /**
   * Request code that onActivityResult uses to recognise the return from the image preview.
   */
  private static final int REQUEST_CODE_IMG_VIEW = 4130;
  @BindView(R.id.list_view_save_list) public ExpandableListView mListView;
  @BindView(R.id.ll_check_all) public LinearLayout mLLCheckAll;
  @BindView(R.id.btn_del) public Button mBtnDel;
  @BindView(R.id.ll_empty_view) public LinearLayout mEmptyView;
  @BindView(R.id.txt_empty_title) public TextView mTxtTitle;
  /**
   * Flipped only by the check-all row; selecting children one by one does not change it.
   */
  private boolean mIsCheckAll;
  private FileTitleAdapter mAdapter;
  private ProgressDialogFragment mProgress;
  private CleanFileLoadingDialogFragment mLoading;
  /**
   * Group whose children were handed to the preview; refreshData reads it after the preview
   * returns.
   */
  private int mGroupPosition;

  public static WXVideoSaveListFragment newInstance() {
    WXVideoSaveListFragment fragment = new WXVideoSaveListFragment();
    return fragment;
  }


  @Override public int getLayoutId() {
    return R.layout.wx_img_save_list;
  }

  @Override
  public void inject(AppComponent appComponent) {
    // The cast assumes the injected component is a ComponentImpl; any other implementation throws
    // ClassCastException here.
    ComponentImpl component = (ComponentImpl) appComponent;
    VideoSavePresenter presenter = new VideoSavePresenter();
    presenter.model = component.getModel();
    mPresenter = presenter;
  }

  @Override
  public void initView() {
    // Created once and reused for every delete; it is shown in onConfirm and dismissed in
    // updateDelFileView or cancelLoadingDialog.
    mLoading = CleanFileLoadingDialogFragment.newInstance();
    //copy
    mProgress = ProgressDialogFragment.newInstance(
        new String[] {"聊天视频", getString(R.string.msg_save_video)});
    mAdapter = new FileTitleAdapter(getContext());
    mListView.setAdapter(mAdapter);
    // Flips isExpand on the clicked group only. A position outside the list matches no index, so
    // no flag changes. Returning false lets the list view still do its own expand or collapse.
    mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
      @Override public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        List<FileTitleEntity> items = mAdapter.groups;
        for (int i = 0; i < items.size(); i++) {
          if (i == groupPosition) {
            FileTitleEntity entity = items.get(groupPosition);
            if (entity.isExpand) {
              entity.isExpand = false;
            } else {
              entity.isExpand = true;
            }
            break;
          }
        }
        mAdapter.notifyDataSetChanged();
        return false;
      }
    });
    // The index of each title becomes both its type and its id; for example, the third entry gets
    // type 2 and id "2".
    String[] titleArray = mContext.getResources().getStringArray(R.array.wx_file_titles_video);
    for (int i = 0; i < titleArray.length; i++) {
      FileTitleEntity entity = new FileTitleEntity();
      entity.title = titleArray[i];
      entity.type = i;
      entity.id = String.valueOf(i);
      mPresenter.titles.add(entity);
    }
    String scanPath = mPresenter.rootPath + "/WeiXin";
    ImgScanTask scanTask = new ImgScanTask(mPresenter, scanPath);
    // subscribeOn moves the scan onto the io scheduler and observeOn delivers its results on the
    // main thread. BUFFER keeps every emitted item if the subscriber falls behind.
    Flowable.create(scanTask, BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        .subscribe(new VideoSaveRefreshSubscriber(mPresenter));

    //全选
    mLLCheckAll.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (mIsCheckAll) {
          mIsCheckAll = false;
        } else {
          mIsCheckAll = true;
        }

        mLLCheckAll.setSelected(mIsCheckAll);

        //更改adapter中的items checked状态
        setSelectStatus(mIsCheckAll);
        // Must follow setSelectStatus, because the label is summed from the child isSelect flags
        // that call just set.
        setDelBtnSize();
      }
    });
    //适配器事件监听
    mAdapter.onItemClickListener = new FileTitleAdapter.OnItemClickListener() {
      @Override public void onCheckChanged(int groupPosition,
          int childPosition, boolean isSelect) {
        // Only the touched group's flag is re-derived; the other groups are unchanged by a single
        // check.
        setSelectChildStatus(groupPosition);
        setDelBtnSize();
      }

      @Override public void onVideoClick(int groupPosition, int childPosition) {
        List<FileTitleEntity> titles = mAdapter.groups;
        // Both bounds checks skip the click when the positions no longer match the current lists.
        if (groupPosition < titles.size()) {
          FileTitleEntity titleEntity = titles.get(groupPosition);
          List<FileChildEntity> lists = titleEntity.lists;
          if (childPosition < lists.size()) {
            FileChildEntity fileChildEntity = lists.get(childPosition);
            play(fileChildEntity.name, fileChildEntity.path, fileChildEntity.size);
          }
        }
      }

      @Override public void onImageClick(int groupPosition, int childPosition) {
        // Stored here because the activity result does not carry the group back.
        mGroupPosition = groupPosition;
        Intent intent = new Intent(mActivity, PreviewImageActivity.class);
        intent.putExtra("preview_image_position", childPosition);
        // The preview gets its list through the static CleanUtils.previewItems; the intent only carries
        // the start position. onActivityResult reads the same static back.
        CleanUtils.previewItems = wrapperImg(groupPosition, childPosition);
        startActivityForResult(intent, REQUEST_CODE_IMG_VIEW);
      }
    };
  }

  @OnClick({ R.id.btn_del, R.id.btn_save })
  public void onClickView(View v) {
    switch (v.getId()) {
      case R.id.btn_del:
        // The count is taken when the dialog is built, from the selection at that moment.
        final String msg = String.format("确定删除这%s个视频?", getSelectSize());
        ConfirmDialogFragment confirm = ConfirmDialogFragment.newInstance(msg,
            getString(R.string.msg_del_video));
        confirm.show(getActivity().getFragmentManager(), "");
        confirm.onConfirmListener = new ConfirmDialogFragment.OnConfirmListener() {
          @Override
          public void onConfirm() {
            mLoading.show(getActivity().getSupportFragmentManager(), "");
            // The selected children are collected at confirm time. The same list goes to both the
            // delete task and its observer.
            List<FileChildEntity> delFile = getDelFile();
            VideoDeleteTask deleteTask = new VideoDeleteTask(mPresenter, delFile);
            Observable.create(deleteTask).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new VideoDeleteObserver(mPresenter, delFile));
          }
        };
        break;
      case R.id.btn_save:
        List<File> selectFiles = getSelectFiles();
        // With nothing selected only a toast appears, and no progress dialog or copy starts.
        if (selectFiles.size() == 0) {
          ToastUtils.show("未选中照片", Toast.LENGTH_SHORT);
        } else {
          FragmentManager fm = getActivity().getFragmentManager();
          mProgress.show(fm, "");
          // Totals are reset before every copy so an earlier run does not carry over. totalBytes is
          // the sum of the selected file lengths; for files of 3,145,728 and 5,242,880 bytes it
          // becomes 8,388,608.
          mPresenter.totalBytes = 0;
          mPresenter.copiedBytes = 0;
          // The copies go to a folder inside the public DCIM directory; mkdir creates only that
          // last folder.
          String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
              + "/img_cl";
          File saveDir = new File(savePath);
          if (!saveDir.exists()) {
            saveDir.mkdir();
          }
          for (File file : selectFiles) {
            mPresenter.totalBytes = file.length() + mPresenter.totalBytes;
          }
          SavedVideoCopyTask copyTask = new SavedVideoCopyTask(mPresenter, selectFiles, savePath);
          Observable.create(copyTask).observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new VideoSaveObserver(mPresenter));
        }
        break;
    }
  }

  /**
   * Shows a dialog with the name, the formatted size and the duration read from the file path;
   * confirming it opens the file in an external viewer through playAudio.
   */
  public void play(String fileName, String filePath, long fileSize) {
    FileInfoDialogFragment fragment = FileInfoDialogFragment.newInstance(fileName, FileSizeUtils.format(fileSize),
        "时长: " + TimeFormatUtils.format(filePath),
        "未知");
    fragment.show(getActivity().getFragmentManager(), "");
    fragment.onConfirmListener = new FileInfoDialogFragment.OnConfirmListener() {
      @Override
      public void onConfirm() {
        playAudio(filePath);
      }
    };
  }

  public void playAudio(String url) {
    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
    StrictMode.setVmPolicy(builder.build());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      builder.detectFileUriExposure();
    }

    // A failure to start a viewer is printed and told to the user in a toast.
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      String type = "video/*";
      Uri uri = Uri.parse("file:///" + url);
      intent.setDataAndType(uri, type);
      startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
      ToastUtils.show("无法播放该视频", Toast.LENGTH_SHORT);
    }
  }

  //更新相册
  public void updateDIM(File savedFile) {
    // Asks the media scanner to index the saved file so it shows up in the system gallery.
    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    String fileUriStr = "file://" + savedFile.getAbsolutePath();
    Uri uri = Uri.parse(fileUriStr);
    intent.setData(uri);
    mContext.sendBroadcast(intent);
  }

  //删除成功
  public void updateDelFileView(List<FileChildEntity> list) {
    // Rebuilds every group with only its unselected children. The header fields are copied across;
    // a group of 5 children with 2 selected becomes a node with 3.
    List<FileTitleEntity> temp = new ArrayList<>();
    List<FileTitleEntity> fileTitleEntities = mAdapter.groups;
    for (int index = 0; index < fileTitleEntities.size(); index++) {
      FileTitleEntity entity = fileTitleEntities.get(index);
      FileTitleEntity node = FileTitleEntity.copyObject(
          entity.id, entity.title, entity.type, entity.size, entity.isExpand, entity.isSelect);

      List<FileChildEntity> lists = entity.lists;
      for (FileChildEntity fileChildEntity : lists) {
        if (!fileChildEntity.isSelect) {
          node.lists.add(fileChildEntity);
        }

      }
      temp.add(node);
    }
    mLoading.dismissAllowingStateLoss();
    // Group sizes are recomputed over the rebuilt list before the adapter receives it.
    mPresenter.computeTitleSizes(temp);
    mAdapter.groups.clear();
    mAdapter.setData(temp);
    setDelBtnSize();
    // After the rebuild every remaining child is unselected, so this leaves every group flag
    // false.
    setSelectChildStatus();
    if (totalFileSize(fileTitleEntities) == 0) {
      mTxtTitle.setText("暂无视频");
      mEmptyView.setVisibility(View.VISIBLE);
    }

    FragmentManager fm = getActivity().getFragmentManager();
    // The freed size is summed from the list passed in, not from the adapter.
    long fileSize = getDelTotalFileSize(list);
    //显示清理结果
    DeleteResultDialogFragment
        .newInstance(FileSizeUtils.format(fileSize), String.valueOf(list.size()))
        .show(fm, "");

    SharedPreferences prefs =
        SharedPrefs.getPreferences(getContext(),
            "key_caches_files");
    // The stored cache size is lowered by the freed bytes; 10,000,000 stored and 4,000,000 freed
    // leaves 6,000,000. commit writes the change synchronously.
    long oldSize = prefs.getLong("wx_cache_size_video", 0);
    SharedPreferences.Editor edit = prefs.edit();
    edit.putLong("wx_cache_size_video",
        oldSize - fileSize);
    edit.commit();
  }

  public long getDelTotalFileSize(List<FileChildEntity> list) {
    long totalSize = 0;
    for (FileChildEntity entity : list) {
      totalSize += entity.size;
    }
    return totalSize;
  }


  /**
   * Selected children are collected in group order and then child order; an empty result means
   * nothing is selected.
   */
  public List<FileChildEntity> getDelFile() {
    List<FileChildEntity> list = new ArrayList<>();

    List<FileTitleEntity> fileTitleEntities = mAdapter.groups;
    for (FileTitleEntity entity : fileTitleEntities) {
      List<FileChildEntity> lists = entity.lists;
      for (FileChildEntity fileChildEntity : lists) {
        if (fileChildEntity.isSelect) {
          list.add(fileChildEntity);
        }
      }
    }
    return list;
  }

  /**
   * Same walk as getDelFile, but each selected child becomes a File built from its path.
   */
  private List<File> getSelectFiles() {
    List<File> list = new ArrayList<>();

    List<FileTitleEntity> fileTitleEntities = mAdapter.groups;
    for (FileTitleEntity entity : fileTitleEntities) {
      List<FileChildEntity> lists = entity.lists;
      for (FileChildEntity fileChildEntity : lists) {
        if (fileChildEntity.isSelect) {
          File file = new File(fileChildEntity.path);
          list.add(file);
        }
      }
    }
    return list;
  }

  private int getSelectSize() {
    int size = 0;

    List<FileTitleEntity> fileTitleEntities = mAdapter.groups;
    for (FileTitleEntity entity : fileTitleEntities) {
      List<FileChildEntity> lists = entity.lists;
      for (FileChildEntity fileChildEntity : lists) {
        if (fileChildEntity.isSelect) {
          size += 1;
        }
      }
    }
    return size;
  }

  /**
   * A null or empty list gives 0, which callers treat as the empty state.
   */
  public long totalFileSize(List<FileTitleEntity> fileTitleEntities) {
    long totalSize = 0;
    if (null != fileTitleEntities && fileTitleEntities.size() != 0) {
      for (FileTitleEntity fileEntity : fileTitleEntities) {
        totalSize += fileEntity.size;
      }
    }
    return totalSize;
  }

  //保存图片到系统相册成功
  public void copySuccess(int progress) {
    // The value is a percentage; at 100 or more the success toast shows and the dialog closes.
    mProgress.progressBar.setProgress(progress);

    if (progress >= 100) {
      ToastUtils.show("保存成功，请至手机相册查看", Toast.LENGTH_SHORT);
      mProgress.dismissAllowingStateLoss();
    }
  }

  /**
   * Closes the loading dialog when it is showing; the copy observer calls it on completion.
   */
  public void cancelLoadingDialog() {
    // The isAdded check skips the dismissal when the dialog is not attached.
    if (mLoading != null && mLoading.isAdded()) {
      mLoading.dismissAllowingStateLoss();
    }
  }

  public void onCopyFaile() {
    // The progress dialog is closed before the failure dialog is shown.
    if (null != mProgress) mProgress.dismissAllowingStateLoss();
    FragmentManager fm = getActivity().getFragmentManager();
    CopyFailDialogFragment.newInstance().show(fm, "");
  }

  @Override
  public void netError() {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Runs for any result code, including a cancelled preview, as long as the request code
    // matches.
    switch (requestCode) {
      case REQUEST_CODE_IMG_VIEW:
        // Copies the shared static list, so later writes to CleanUtils.previewItems do not change
        // the data being refreshed.
        List<FileEntity> itemsTemp = new ArrayList<>();
        itemsTemp.addAll(CleanUtils.previewItems);
        refreshData(itemsTemp);
        //更改ui状态
        break;
    }
  }

  /**
   * Wraps every child of the group as a FileEntity with its size as a string and its selection
   * flag. An empty group list gives an empty list.
   */
  private List<FileEntity> wrapperImg(int groupPosition, int childPosition) {
    List<FileEntity> items = new ArrayList<>();

    List<FileTitleEntity> titles = mAdapter.groups;
    if (titles.size() > 0) {
      FileTitleEntity titleEntity = titles.get(groupPosition);
      List<FileChildEntity> childEntities = titleEntity.lists;
      for (FileChildEntity entity : childEntities) {
        FileEntity fileEntity = new FileEntity(String.valueOf(entity.size), entity.path);
        fileEntity.isSelect = entity.isSelect;
        items.add(fileEntity);
      }
    }
    return items;
  }

  //更改全选状态
  private void setSelectStatus(boolean isSelect) {
    // Groups with no children keep their own flag and are skipped.
    List<FileTitleEntity> items = mAdapter.groups;
    for (FileTitleEntity entity : items) {
      if (entity.lists.size() > 0) {
        entity.isSelect = isSelect;
        List<FileChildEntity> childEntities = entity.lists;
        for (FileChildEntity childEntity : childEntities) {
          childEntity.isSelect = isSelect;
        }
      }
    }

    mAdapter.notifyDataSetChanged();
  }

  //更改删除按钮状态和大小
  private void setDelBtnSize() {
    // The button is enabled only when the selected bytes exceed 0, so selecting only zero-byte
    // files leaves it disabled.
    long totalSelectSize = totalSelectSize();
    if (totalSelectSize > 0) {
      mBtnDel.setSelected(true);
      mBtnDel.setEnabled(true);
      mBtnDel.setText("删除" + FileSizeUtils.format(totalSelectSize));
    } else {
      mBtnDel.setSelected(false);
      mBtnDel.setEnabled(false);
      mBtnDel.setText("删除");
    }
  }

  //计算选中文件的大小
  private long totalSelectSize() {
    long totalSize = 0;
    List<FileTitleEntity> list = mAdapter.groups;
    for (FileTitleEntity titleEntity : list) {
      List<FileChildEntity> childEntities = titleEntity.lists;
      for (FileChildEntity childEntity : childEntities) {
        if (childEntity.isSelect) {
          totalSize += childEntity.size;
        }
      }
    }

    return totalSize;
  }

  //更改选中文章组子项的选中状态
  private void setSelectChildStatus(int index) {
    // A group counts as selected only when all its children are; an empty group is never selected.
    // With 3 children and 2 selected, the flag becomes false.
    List<FileTitleEntity> fileTitles = mAdapter.groups;
    for (int i = 0; i < fileTitles.size(); i++) {
      if (i == index) {
        FileTitleEntity titleEntity = fileTitles.get(index);
        List<FileChildEntity> childEntities = titleEntity.lists;
        if (childEntities.size() == 0) {
          titleEntity.isSelect = false;
        } else {
          boolean isSelect = true;
          for (FileChildEntity entity : childEntities) {
            if (entity.isSelect == false) {
              isSelect = false;
            }
          }
          titleEntity.isSelect = isSelect;
        }

      }
    }

    mAdapter.notifyDataSetChanged();
  }

  /**
   * Same rule as the indexed overload, applied to every group.
   */
  private void setSelectChildStatus() {
    List<FileTitleEntity> fileTitles = mAdapter.groups;
    for (int i = 0; i < fileTitles.size(); i++) {
      FileTitleEntity titleEntity = fileTitles.get(i);
      List<FileChildEntity> childEntities = titleEntity.lists;
      if (childEntities.size() == 0) {
        titleEntity.isSelect = false;
      } else {
        boolean isSelect = true;
        for (FileChildEntity entity : childEntities) {
          if (entity.isSelect == false) {
            isSelect = false;
          }
        }
        titleEntity.isSelect = isSelect;
      }

    }

    mAdapter.notifyDataSetChanged();
  }

  //预览图片删除分组下的图片文件
  private void refreshData(List<FileEntity> items) {
    // Keeps the children of mGroupPosition whose path appears among the items returned from the
    // preview, and takes their selection from them; children missing from that list drop out.
    List<FileTitleEntity> fileTitleEntities = mAdapter.groups;
    List<FileChildEntity> temp = new ArrayList<>();
    if (fileTitleEntities.size() > 0) {
      FileTitleEntity titleEntity = fileTitleEntities.get(mGroupPosition);
      List<FileChildEntity> childEntity = titleEntity.lists;
      for (FileChildEntity entity : childEntity) {
        boolean isTemp = false;
        for (FileEntity file : items) {
          if (file.path.equals(entity.path)) {
            isTemp = true;
            entity.isSelect = file.isSelect;
          }
        }

        if (isTemp) {
          temp.add(entity);
        }
      }
      // The list is refilled in place because temp holds the same entity objects the adapter
      // already shows.
      childEntity.clear();
      childEntity.addAll(temp);

      mPresenter.computeTitleSizes(fileTitleEntities);
      mAdapter.notifyDataSetChanged();

      //更新选中分组状态
      setSelectChildStatus(mGroupPosition);
      //更新选中按钮状态和大小
      setDelBtnSize();
    }
  }

  /**
   * Receives the grouped scan result; setSelectedGroup(0) moves the list to its first group.
   */
  public void updateImgSaveList(List<FileTitleEntity> childs) {
    mAdapter.setData(childs);
    if (childs.size() > 0) {
      mListView.setSelectedGroup(0);
    }
    if (totalFileSize(childs) == 0) {
      mTxtTitle.setText("暂无视频");
      mEmptyView.setVisibility(View.VISIBLE);
    }

    SharedPreferences prefs =
        SharedPrefs.getPreferences(getContext(),
            "key_caches_files");
    // Each call stores the current scanned total as the "wx_cache_size_video" value.
    SharedPreferences.Editor edit = prefs.edit();
    // Overwrites the stored value with the fresh scan total, while updateDelFileView subtracts
    // from it.
    edit.putLong("wx_cache_size_video",
        totalFileSize(childs));
    edit.commit();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }
}
