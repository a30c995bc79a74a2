/*
 * Downloads a newer app package described by a CheckUpAppBean while showing its progress, then
 * opens the system installer on it. onCreate binds the views, registers the dialog with Aria so
 * its annotated methods receive task events, clears any leftover file at the target path and
 * starts the download. The running callback drives the progress views. Failure and completion both
 * unregister and dismiss, and completion then launches the install intent.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.bean.CheckUpAppBean;
import com.eltalor.h5shouyougame.tools.FileTools;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.io.File;

public class DownloadAppDialog extends Dialog {

    /***
     * 控件
     */
    @BindView(R.id.img_title)
    ImageView imgTitle;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    @BindView(R.id.tv_percentage)
    TextView tvPercentage;
    @BindView(R.id.tv_progress_size)
    TextView tvProgressSize;
    @BindView(R.id.tv_all_size)
    TextView tvAllSize;
    @BindView(R.id.game_progressbar)
    RoundCornerProgressBar gameProgressbar;

    /****
     * 数据
     */
    private Context context;
    private View inflate;
    private CheckUpAppBean bean;
    /**
     * Directory and file name are set only in onCreate, and updateAPK rebuilds the same path from
     * them.
     */
    private File dir;
    private String fileName;

    public DownloadAppDialog(Context context, int themeResId, CheckUpAppBean bean) {
        super(context, themeResId);
        this.bean = bean;
        this.context = context;
        this.inflate = LinearLayout.inflate(context, R.layout.dialog_download, null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        ButterKnife.bind(this);
        // For a version name of 1.2 the label reads V1.2, and the file below is named
        // UpDataApp1.2.
        tvVersionName.setText("V" + bean.getAPP_VERSION_NAME());

        gameProgressbar.setProgress(0);
        // Registration comes before start, so the first task events already reach this dialog's
        // annotated methods.
        Aria.download(this).register();

        dir = FileTools.getInstance().getUpDataAppDir().getAbsoluteFile();
        fileName = "UpDataApp" + bean.getAPP_VERSION_NAME();

        File apkFile = new File(dir, fileName);
        // An old file at the same path is deleted so the download begins from nothing. A failed
        // delete is only logged, and the download still starts.
        if (apkFile.exists()) {
            boolean delete = apkFile.delete();
            if (delete) {
                Log.i("删除apk成功", apkFile.getName());
            } else {
                Log.e("删除apk失败", apkFile.getName());
            }
        }

        Aria.download(this)
                .load(bean.getAPP_DOWNLOAD())     //读取下载地址
                .addHeader("Accept-Encoding", "gzip, deflate")
                .setFilePath(apkFile.getAbsolutePath()) //设置文件保存的完整路径
                .start();   //启动下载
    }

    @Download.onWait
    void onWait(DownloadTask task) {
        // Shows the total size as already formatted by the task, with a slash in front so it
        // follows the progress text.
        tvAllSize.setText("/" + task.getConvertFileSize());
    }

    @Download.onPre
    protected void onPre(DownloadTask task) {
    }

    @Download.onTaskStart
    void taskStart(DownloadTask task) {
    }

    @Download.onTaskResume
    void taskResume(DownloadTask task) {
    }

    @Download.onTaskStop
    void taskStop(DownloadTask task) {
    }

    @Download.onTaskCancel
    void taskCancel(DownloadTask task) {
        cancelDown();
    }

    @Download.onTaskFail
    void taskFail(DownloadTask task) {
        cancelDown();
        dismissDialog();
        ToastUtils.showShortToast(context, "网络异常，下载失败，请稍候重试");
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        cancelDown();
        dismissDialog();
        updateAPK();
    }

    @Download.onTaskRunning
    protected void running(DownloadTask task) {
        // For a percent of 45 the text reads 45% and the bar is set to 45; both sizes are
        // formatted from raw byte counts.
        tvPercentage.setText(task.getPercent() + "%");
        gameProgressbar.setProgress(task.getPercent());
        tvProgressSize.setText(MCUtils.getFileSize(task.getCurrentProgress()));
        tvAllSize.setText("/" + MCUtils.getFileSize(task.getFileSize()));
    }

    private void cancelDown() {
        // Stops this dialog from receiving further task events; called on cancel, failure and
        // completion.
        Aria.download(this).unRegister();

    }

    private void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void updateAPK() {
        File apkFile = new File(dir, fileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context may not be an Activity, and starting an activity from such a
        // context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String pkgName = context.getPackageName();

        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N a file URI handed to another app throws, so a content URI is issued
            // under the package name plus .fileProvider, with read permission granted.
            // getUriForFile throws if no matching provider covers the file.
            Uri contentUri = FileProvider.getUriForFile(context, pkgName + ".fileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

}
