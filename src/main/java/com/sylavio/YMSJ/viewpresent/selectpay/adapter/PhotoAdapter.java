/*
 * Shows picked pictures in a RecyclerView with an add tile after them, and drives picking and
 * deleting. Tapping the add tile stores a request code chosen by payType, offers camera or album,
 * checks the runtime permission and then starts the ImageSelector with that code. While a system
 * permission request is pending, an explanation popup appears after 300 ms, gated by the
 * requestPermissionFinish flag. The host activity must forward permission results to
 * onRequestPermissionsResult, which restarts the selector with the stored code or, when further
 * prompts are blocked, offers the app settings screen. Deleting edits the caller's list in place,
 * then informs the DeletePhoto listener.
 */
package com.sylavio.YMSJ.viewpresent.selectpay.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.PictureBean;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.SelectDialog;
import com.sylavio.YMSJ.viewpresent.selectpay.banktransfer.BankTransferFragment;
import com.sylavio.YMSJ.viewpresent.selectpay.pospay.PosPayFragment;
import com.valviren.appframe.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：选择相册照片的适配器
 */
public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 拍照（摄像头）权限
     **/
    public static int REQUEST_CAMERA_PERMISSION = 10007;
    /** 存储权限 **/
    public static int REQUEST_STORAGE_PERMISSION = 10008;
    //图片数据
    private List<PictureBean> photoList;
    // 添加图片的itemType
    private static int TYPE_ADD = 0;
    // 图片的itemType
    private static int TYPE_COMMON = 1;
    /**
     * Saved by selectgPic because onRequestPermissionsResult only receives the permission request
     * code and needs this one to restart the selector.
     */
    private int mRequestCode;
    /**
     * Read by the delayed popup task in takePhotos: true means the permission was already held or
     * its result was handled, so the explanation popup stays hidden; it is set false just before a
     * system permission request.
     */
    private boolean requestPermissionFinish;

    private Activity context;
    private DeletePhoto deletePhoto;
    /**
     * The constructor always overwrites this with its maxnum argument.
     */
    private int mMaxnum = 3;// 默认图片最多传3张
    private String tips = "";

    /**
     * Only "typeRank" and "typePos" give the add tile an action; any other value leaves taps
     * ignored, and null would throw on the equals call.
     */
    private String payType; // 支付类型
    private PopupWindow popupWindow;

    /**
     * The list is stored by reference, so deletions here change the caller's list and items the
     * caller adds appear after a notify call; the popup is built once and its texts are swapped
     * per request.
     */
    public PhotoAdapter(String payType, Activity context, List<PictureBean> photoList, DeletePhoto deletePhoto, int maxnum, String tips) {
        this.payType = payType;
        this.photoList = photoList;
        this.context = context;
        this.mMaxnum = maxnum;
        this.tips = tips;
        this.deletePhoto = deletePhoto;
        initPopupWindow();
    }

    /**
     * 相机权限说明
     */
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.permission_description_popup, null, false);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        ((TextView) contentView.findViewById(R.id.tv_permission_title)).setText("相机权限使用说明");
        ((TextView) contentView.findViewById(R.id.tv_permission_content)).setText("星河需要申请相机（摄像头）权限，以便你能正常使用拍摄照片功能。" +
                "允许后，你可以随时通过手机系统设置对授权进行管理。");
        // A fully transparent background, so only the inflated layout is visible; outside touches
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupTransAnimation);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        //实例化viewholder
        if (viewType == TYPE_ADD) {
            // Inflated without a parent, so the item root's layout parameters are not resolved
            // against the RecyclerView.
            View view = View.inflate(parent.getContext(), R.layout.item_select_photo_add, null);
            holder = new ItemViewHolderAdd(view);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.item_select_photo, null);
            holder = new PicHolder(view);
        }
        return holder;
    }

    /**
     * Binding relies on getItemViewType and getItemCount: the add tile sits at index
     * photoList.size() and is hidden once that index reaches mMaxnum. Example with mMaxnum 3: two
     * photos give three items with a visible add tile at 2; four photos give five items and the
     * add tile at 4 is hidden.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //绑定数据
        if (holder instanceof ItemViewHolderAdd) {
            // 添加图片
            if (position >= mMaxnum) {
                ((ItemViewHolderAdd) holder).itemView.setVisibility(View.GONE);
            } else {
                ((ItemViewHolderAdd) holder).itemView.setVisibility(View.VISIBLE);
                ((ItemViewHolderAdd) holder).llAdd.setOnClickListener(v -> {
                    // Each pay type maps to its fragment's request code, which is passed on to the
                    // selector.
                    if (payType.equals("typeRank")) { // 银行转账
                        selectgPic(BankTransferFragment.REQUEST_BANK_CODE, ((ItemViewHolderAdd) holder).llAdd);
                    } else if (payType.equals("typePos")) { // pos机
                        selectgPic(PosPayFragment.REQUEST_POS_CODE, ((ItemViewHolderAdd) holder).llAdd);
                    }
                });
                ((ItemViewHolderAdd) holder).tvTips.setText(tips);
            }
        } else if (holder instanceof PicHolder) {
            // 本地照片，直接根据路径转化
            if (photoList.get(position).isType()) {
                //拿到图片路径
                String picture = photoList.get(position).getPicture();
                // A local path whose file no longer exists shows the default image.
                File file = new File(picture);
                if (file.exists()) {
                    //实例化BitMap对象将路径转换为Bitmap对象
                    Bitmap originBitmap = BitmapFactory.decodeFile(picture);
                    ((PicHolder) holder).ivPhoto.setImageBitmap(originBitmap);
                } else {
                    // Clearing any Glide request on this recycled view stops an earlier remote
                    // load from later replacing the default image.
                    Glide.with(context).clear(((PicHolder) holder).ivPhoto);
                    ((PicHolder) holder).ivPhoto.setImageResource(R.mipmap.icon_default_1_1);
                }
            } else {
                // Remote pictures load through Glide, which shows the default image if loading
                // fails.
                Glide.with(context).
                        load(photoList.get(position).getPicture())
                        .apply(new RequestOptions().error(R.mipmap.icon_default_1_1))
                        .into(((PicHolder) holder).ivPhoto);
            }
            ((PicHolder) holder).ivPhotoDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured when this row was bound; notifyDataSetChanged
                    // rebinds every row so each delete button gets its shifted index. Example:
                    // deleting index 0 of three photos makes the old index 1 rebind as 0.
                    photoList.remove(position);
                    // The listener is told only after the item is already gone from the shared
                    // list.
                    deletePhoto.removePhoto(position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    private void selectgPic(final int requestCode, final View view) {
        mRequestCode = requestCode;
        // Entry order fixes the dialog positions handled below: 0 is camera, 1 is album.
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        takePhotos(true, requestCode, view);
                        break;
                    case 1:
                        takePhotos(false, requestCode, view);
                        break;
                    default:
                        break;
                }
            }
        }, list);
    }

    /**
     * From Android 6.0 permissions are requested at run time, so that branch checks and requests
     * them; below it the selector starts straight away because permissions are granted at install.
     */
    private void takePhotos(boolean isCamera, int requestCode, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The task reads the flag when it runs, 300 ms later on the main thread, so the value
            // set synchronously below decides: an already granted permission sets true and no
            // popup shows; a pending request sets false and the popup appears at the top over the
            // system prompt.
            view.postDelayed(() -> {
                LogUtil.e("postDelayed","11");
                if (!requestPermissionFinish)
                    popupWindow.showAtLocation(view, Gravity.TOP, 20, 20);
            }, 300);
            LogUtil.e("postDelayed","22");
            // Popup texts are switched to the permission being checked before the delayed task can
            // show it.
            if (isCamera) {
                ((TextView) popupWindow.getContentView().findViewById(R.id.tv_permission_title)).setText("相机权限使用说明");
                ((TextView) popupWindow.getContentView().findViewById(R.id.tv_permission_content)).setText("星河需要申请相机（摄像头）权限，以便你能正常使用拍摄照片功能。" +
                        "允许后，你可以随时通过手机系统设置对授权进行管理。");
                // Activity.checkSelfPermission exists only from API 23, which is why it sits
                // inside this branch.
                if ((context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {// 对比
                    // 有权限
                    requestPermissionFinish = true;
                    ImageSelector.builder().onlyTakePhoto(true).start(context, requestCode);
                } else {
                    //请求权限
                    requestPermissionFinish = false;
                    // The answer reaches the activity's permission callback, which must forward it
                    // to onRequestPermissionsResult here.
                    ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }
            } else {
                ((TextView) popupWindow.getContentView().findViewById(R.id.tv_permission_title)).setText("存储权限使用说明");
                ((TextView) popupWindow.getContentView().findViewById(R.id.tv_permission_content)).setText("星河需要申请文件存储权限，以便你能正常使用相册功能。" +
                        "允许后，你可以随时通过手机系统设置对授权进行管理。");
                if ((context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {// 对比
                    // 有权限
                    requestPermissionFinish = true;
                    // Album picking without the camera tile, in multi-select mode capped at one
                    // image.
                    ImageSelector.builder()
                            .useCamera(false) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(1) // 图片的最大选择数量，小于等于0时，不限数量。
                            .start(context, requestCode);
                } else {
                    //请求权限
                    requestPermissionFinish = false;
                    ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                }
            }
        } else {
            if (isCamera) {
                ImageSelector.builder().onlyTakePhoto(true).start(context, requestCode);
            } else {
                ImageSelector.builder()
                        .useCamera(false) // 设置是否使用拍照
                        .setSingle(false)  //设置是否单选
                        .setMaxSelectCount(1) // 图片的最大选择数量，小于等于0时，不限数量。
                        .start(context, requestCode);
            }
        }

    }

    private AlertDialog alertDialog;

    /**
     * Shows nothing if the activity is finishing, yet still returns the dialog; tips is passed to
     * the dialog as well.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> list) {
        SelectDialog dialog = new SelectDialog(context, R.style.transparentFrameWindowStyle, listener, list, tips);
        if (!context.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 设置itemType
     */
    @Override
    public int getItemViewType(int position) {
        //根据position动态设置itemType
        int itemType;
        // The slot just after the last picture is the add tile; getItemCount decides whether that
        // slot exists.
        if (position == photoList.size()) {
            itemType = TYPE_ADD;
        } else {
            itemType = TYPE_COMMON;
        }
        return itemType;
    }

    /**
     * 返回长度
     */
    @Override
    public int getItemCount() {
        // When the list is full the add slot is dropped; otherwise one extra slot is added.
        // Example with mMaxnum 3: three photos give 3, two photos give 3 with the add tile last,
        // zero photos give 1.
        if (photoList.size() == mMaxnum) {
            return mMaxnum;
        } else {
            return photoList.size() + 1;
        }
    }


    /**
     * 删除照片接口
     */
    public interface DeletePhoto {
        /**
         * Called with the index that was just removed from the shared list.
         */
        void removePhoto(int position);
    }

    //viewHolder
    public static class ItemViewHolderAdd extends RecyclerView.ViewHolder {
        private LinearLayout llAdd;
        private TextView tvTips;

        public ItemViewHolderAdd(View itemView) {
            super(itemView);
            llAdd = itemView.findViewById(R.id.llAdd);
            tvTips = itemView.findViewById(R.id.tvTips);
        }
    }

    class PicHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private ImageView ivPhotoDelete;
        private RelativeLayout rlPhoto;

        public PicHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            rlPhoto = itemView.findViewById(R.id.rlPhoto);
            ivPhotoDelete = itemView.findViewById(R.id.ivPhotoDelete);
        }
    }


    /**
     * Must be called from the host activity's permission callback. An empty grantResults leaves
     * the popup and flag as they are; a non-empty one dismisses the popup and sets the flag true,
     * then either restarts the selector with mRequestCode or, when denied with no rationale to
     * show, opens a dialog leading to the app settings screen.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0) {
                popupWindow.dismiss();
                int grantResult = grantResults[0];
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionFinish = true;
                    ImageSelector.builder().onlyTakePhoto(true).start(context, mRequestCode);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // A denial with shouldShowRequestPermissionRationale false means the
                        // system will not prompt again, so only the settings screen can grant it.
                        if ((grantResult == PackageManager.PERMISSION_DENIED) && (!context.shouldShowRequestPermissionRationale(permissions[0]))) {
                            requestPermissionFinish = true;
                            // 引导用户设置 打开摄像头
                            mAlertDialog = DialogBuild.showPermissionSettingDialog(context, "开启摄像头权限",
                                    "拍照上传需要相机（摄像头）权限，以便你能正常使用拍摄照片功能",
                                    "去开启", "取消", 16f, positiveView -> {
                                        // The lambdas read the field because the dialog is only
                                        // known once showPermissionSettingDialog returns.
                                        mAlertDialog.dismiss();
                                        // 跳转到开启权限界面
                                        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName()));
                                        // Opens this app's system details page; its result comes
                                        // back under REQUEST_CAMERA_PERMISSION.
                                        context.startActivityForResult(localIntent, REQUEST_CAMERA_PERMISSION);
                                    }, negativeView -> {
                                        mAlertDialog.dismiss();
                                    });
                        } else {
                            requestPermissionFinish = true;
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0) {
                popupWindow.dismiss();
                int grantResult = grantResults[0];
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    ImageSelector.preload(context); // 预加载图片
                    requestPermissionFinish = true;
                    ImageSelector.builder()
                            .useCamera(false) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(1) // 图片的最大选择数量，小于等于0时，不限数量。
                            .start(context, mRequestCode);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if ((grantResult == PackageManager.PERMISSION_DENIED) && (!context.shouldShowRequestPermissionRationale(permissions[0]))) {
                            requestPermissionFinish = true;
                            // 引导用户设置 打开存储权限
                            mAlertDialog = DialogBuild.showPermissionSettingDialog(context, "开启存储权限",
                                    tips + "需要存储权限，以便你能正常使用相册功能",
                                    "去开启", "取消", 16f, positiveView -> {
                                        mAlertDialog.dismiss();
                                        // 跳转到开启权限界面
                                        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName()));
                                        // The storage branch also starts settings with
                                        // REQUEST_CAMERA_PERMISSION, so a result handler sees one
                                        // code for both cases.
                                        context.startActivityForResult(localIntent, REQUEST_CAMERA_PERMISSION);
                                    }, negativeView -> {
                                        mAlertDialog.dismiss();
                                    });
                        } else {
                            requestPermissionFinish = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the settings dialog so its button lambdas can dismiss it.
     */
    private AlertDialog mAlertDialog;

    /**
     * Call when the host is destroyed: a showing popup is dismissed so its window is not left
     * attached, then the field is nulled.
     */
    public void onDestroy() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }

}
