/*
 * Shows the learning center's personal page: a header with the stored user's name, login ID and
 * avatar over a stretchable background, plus a three-entry list that opens the basic info, setting
 * and more screens. Scrolling fades a home icon added in code out and the in-layout action bar in.
 * Tapping the avatar opens a bottom popup with three sources: a gallery pick or a camera capture,
 * both sent through the system crop activity via onActivityResult, or a grid of bundled asset
 * images scaled directly. Every source ends in sendUserHeaderImageInfo, which uploads a PNG,
 * stores the returned portrait URL and broadcasts a change that this fragment's own receiver uses
 * to redraw the avatar. The two receivers registered in onCreateView are unregistered in
 * onDestroyView.
 */
package com.brarotix.handlearning.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.client.multipart.content.InputStreamBody;
import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.activity.LearningCenterSelfBasicInfoActivity;
import com.brarotix.handlearning.activity.LearningCenterSelfMoreActivity;
import com.brarotix.handlearning.activity.LearningCenterSelfSettingActivity;
import com.brarotix.handlearning.adapter.impl.SelfFunctionListViewAdapter;
import com.brarotix.handlearning.adapter.impl.UserHeaderImagePickGridViewAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.fragment.impl.LearningCenterFragment;
import com.brarotix.handlearning.common.Constants;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.listeners.CustomScrollListener;
import com.brarotix.handlearning.model.SelfFunctionModel;
import com.brarotix.handlearning.model.UserHeaderImagePickModel;
import com.brarotix.handlearning.model.storage.OfflineUserInfoModel;
import com.brarotix.handlearning.thirdparty.widget.PullScrollView;
import com.brarotix.handlearning.utils.AssetUtil;
import com.brarotix.handlearning.utils.CommonUtils;
import com.brarotix.handlearning.utils.PreferencesUtils;
import com.brarotix.handlearning.widget.actionBar.CustomActionBar;
import com.brarotix.handlearning.widget.component.CircularImageView;
import com.brarotix.handlearning.widget.component.NoScrollBarListView;
import com.brarotix.handlearning.widget.optionDialog.CustomOptionDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能: 学习中心-个人信息Fragment
 */
public class LearningCenterSelfFragment extends LearningCenterFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    // 个人中心功能id
    private static final int SELF_FUNCTION_BASIC_INFO = 1;
    private static final int SELF_FUNCTION_SETTING = 2;
    private static final int SELF_FUNCTION_MORE = 3;
    // 头像选择方式id
    private static final int PICK_LOCALE_IMAGE = 1;
    private static final int PICK_CAMERA_IMAGE = 2;
    /**
     * Request code for the crop activity. Gallery and camera results both chain into it, and its
     * result carries the bitmap that gets uploaded.
     */
    private static final int CROP_SELECT_IMAGE = 3;
    // 裁剪头像公用规格
    private static final int USER_HEADER_IMAGE_COMMON_W = 150;
    /**
     * Equal width and height give a square 150 by 150 avatar. The crop intent asks for this output
     * size, and the system-image path scales to it directly.
     */
    private static final int USER_HEADER_IMAGE_COMMON_H = 150;
    // 系统头像列表资源所在文件夹
    private static final String HEADER_IMAGE_ASSET_FOLDER_PATH = "header_image";
    /**
     * Root view kept across onCreateView calls so that initView runs only once. A reused root must
     * first be detached from its old parent.
     */
    private RelativeLayout layoutView;
    private CustomActionBar selfActionBar;
    private ImageView selfImageBackground;
    private PullScrollView selfPullScroll;
    private NoScrollBarListView selfFunctionListView;
    private SelfFunctionListViewAdapter selfFunctionListViewAdapter;
    /**
     * 没有action bar的home按钮需要手动添加
     */
    private ImageView selfHomeImage;
    private CircularImageView selfUserHeadImage;
    private TextView selfUserName;
    /**
     * 用户登录ID
     */
    private TextView selfUserRegno;
    /**
     * 头像选择弹窗
     */
    private PopupWindow headerImagePopup;
    /**
     * 头部背景可见高度
     */
    private int headVisibleHeight;
    /**
     * The order of this list matches the adapter's rows, so onItemClick indexes it with the
     * clicked position.
     */
    private List<SelfFunctionModel> selfFunctionList;
    /**
     * 更多功能
     */
    private SelfFunctionModel selfMoreFunction;
    /**
     * Toggles the badge on the more entry whenever a new-version check broadcast arrives.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Redraws the avatar from stored user info when a head image change broadcast arrives,
     * including the one sent after this fragment's own upload succeeds.
     */
    private BroadcastReceiver headImageChangeReceiver;
    /**
     * Target file of the latest camera capture. It is held here because the capture result is
     * matched only by request code, and onActivityResult needs this path again to start the crop.
     */
    private File captureImageFile;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On the first call the layout is inflated and wired by initView. Later calls reuse it,
        // and because a view can have only one parent, Android's addView throws if the view is
        // still attached to the previous container.
        if(layoutView == null) {
            layoutView = (RelativeLayout) inflater.inflate(R.layout.fragment_learning_center_self, container, false);
            initView();
        } else {
            // 注意：移除布局文件的时候一定要记得先判空
            ViewGroup parent = (ViewGroup) layoutView.getParent();
            if (parent != null) {
                parent.removeView(layoutView);
            }
        }
        // A new receiver object is created and registered on each call. onDestroyView unregisters
        // it, so registration and unregistration stay paired for each view lifetime.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(selfMoreFunction != null) {
                    // 有新版本更新小红点
                    if(BaseApp.getInstance().getAppVersionInfo() != null) {
                        selfMoreFunction.setShowBadgeView(true);
                    } else {
                        selfMoreFunction.setShowBadgeView(false);
                    }
                    // The list rebuilds its rows so that the changed badge flag on
                    // selfMoreFunction is shown.
                    if(selfFunctionListViewAdapter != null) {
                        selfFunctionListViewAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        getLearningCenterActivity().registerReceiver(broadcastReceiver, new IntentFilter("com.brarotix.handlearning.broadcastReceiver.checkNewVersion"));
        headImageChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (selfUserHeadImage != null) {
                    // Reads the portrait URL from preferences rather than from the intent, so the
                    // broadcast needs no extras. The sender must save the user before
                    // broadcasting.
                    OfflineUserInfoModel user = PreferencesUtils.from(getLearningCenterActivity()).getOfflineUserInfo();
                    if (user != null) {
                        BaseApp.displayImage(user.getPortraitUrl(), selfUserHeadImage, BaseApp.option_default_avatar);
                    }
                }
            }
        };
        getLearningCenterActivity().registerReceiver(headImageChangeReceiver, new IntentFilter("com.brarotix.handlearning.broadcastReceiver.headerImageChange"));
        return layoutView;
    }

    @Override
    public void onDestroyView() {
        // Both receivers were registered on the hosting activity, not on the fragment, so they are
        // unregistered here before the view is torn down. Otherwise they would keep firing after
        // the view is gone.
        if(broadcastReceiver != null) {
            getLearningCenterActivity().unregisterReceiver(broadcastReceiver);
        }
        if(headImageChangeReceiver != null) {
            getLearningCenterActivity().unregisterReceiver(headImageChangeReceiver);
        }
        super.onDestroyView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // The fragment title and the in-layout action bar get the same text. onPullScroll later
        // decides whether the action bar is visible.
        setTitle(getString(R.string.learning_center_self_name));
        selfActionBar = (CustomActionBar)layoutView.findViewById(R.id.self_action_bar);
        selfActionBar.setTitle(getString(R.string.learning_center_self_name));
        selfActionBar.setListener(actionBarListener);
        selfActionBar.showHomeButton();
        selfImageBackground = (ImageView)layoutView.findViewById(R.id.self_image_background);
        selfPullScroll = (PullScrollView)layoutView.findViewById(R.id.self_pull_scroll);
        selfFunctionListView = (NoScrollBarListView)layoutView.findViewById(R.id.self_function_list_view);
        // The home icon is built in code and pinned to the top right at the action bar's height.
        // It stays visible while onPullScroll hides the action bar at the top of the scroll.
        selfHomeImage = new ImageView(getLearningCenterActivity());
        selfHomeImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        selfHomeImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_self_home));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,selfActionBar.getActionBarHeight());
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // The right margin is the action bar's right padding plus its group gap, both read from
        // dimension resources.
        params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.action_bar_padding_right) + getResources().getDimensionPixelOffset(R.dimen.action_bar_group_gap);
        // Inserting at index childCount minus one places the icon before the last existing child,
        // so that child is drawn over it. An empty layout simply appends the icon.
        if(layoutView.getChildCount() > 0) {
            layoutView.addView(selfHomeImage, layoutView.getChildCount() - 1, params);
        } else {
            layoutView.addView(selfHomeImage, params);
        }
        // 用户头像
        selfUserHeadImage = (CircularImageView)layoutView.findViewById(R.id.self_user_head_image);
        selfUserName = (TextView)layoutView.findViewById(R.id.self_user_name);
        selfUserRegno = (TextView)layoutView.findViewById(R.id.self_user_regno);
        // 设置下拉视图和头部背景
        selfPullScroll.setHeader(selfImageBackground);
        headVisibleHeight = getResources().getDimensionPixelOffset(R.dimen.self_pull_scroll_header_visible_height);
        selfHomeImage.setOnClickListener(this);
        selfUserHeadImage.setOnClickListener(this);
        // The anonymous subclass forwards each reported scroll offset to onPullScroll, which
        // drives the fade.
        new CustomScrollListener(getLearningCenterActivity(), selfPullScroll) {
            @Override
            public void onScroll(int scrollY) {
                onPullScroll(scrollY);
            }
        };
    }

    @Override
    protected void loadRecord() {
        // Builds a fresh three-entry list on each load. It uses views found in initView, so it
        // needs onCreateView to have inflated them first.
        selfFunctionList = new ArrayList<>();
        SelfFunctionModel basicInfoModel = new SelfFunctionModel(SELF_FUNCTION_BASIC_INFO,
                getString(R.string.self_basic_info_name), "drawable://" + R.drawable.icon_self_base_info, false);
        selfFunctionList.add(basicInfoModel);
        SelfFunctionModel settingModel = new SelfFunctionModel(SELF_FUNCTION_SETTING,
                getString(R.string.self_setting_name), "drawable://" + R.drawable.icon_self_setting, false);
        selfFunctionList.add(settingModel);
        selfMoreFunction = new SelfFunctionModel(SELF_FUNCTION_MORE,
                getString(R.string.self_more_name), "drawable://" + R.drawable.icon_self_more, false);
        // The more entry starts with its badge shown when version info already exists, so the
        // badge does not depend on a broadcast arriving later.
        if(BaseApp.getInstance().getAppVersionInfo() != null) {
            selfMoreFunction.setShowBadgeView(true);
        }
        selfFunctionList.add(selfMoreFunction);
        selfFunctionListViewAdapter = new SelfFunctionListViewAdapter(getLearningCenterActivity(), selfFunctionList);
        selfFunctionListView.setAdapter(selfFunctionListViewAdapter);
        selfFunctionListView.setOnItemClickListener(this);
        OfflineUserInfoModel user = PreferencesUtils.from(getLearningCenterActivity()).getOfflineUserInfo();
        // Without stored user info, the name and avatar keep their layout defaults. The avatar is
        // loaded only when a URL exists, with the default-avatar display options.
        if(user != null) {
            selfUserName.setText(user.getUsername());
            if(user.getPortraitUrl() != null) {
                BaseApp.displayImage(user.getPortraitUrl(), selfUserHeadImage, BaseApp.option_default_avatar);
            }
        }
        // The login ID label is filled only for a logged-in user. Otherwise it keeps its layout
        // text.
        if(BaseApp.getInstance().isLogined()) {
            selfUserRegno.setText(BaseApp.getInstance().getLoginId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the fade state for the current scroll position. For example, at offset 0 the
        // action bar is hidden and the home icon is fully opaque.
        if(selfPullScroll != null) {
            onPullScroll(selfPullScroll.getScrollY());
        }
    }

    /**
     * 上推过程中通知标题栏渐显和渐隐
     */
    private void onPullScroll(int scrollY) {
        // At offset zero the action bar is removed from layout and made transparent, so only the
        // home icon shows.
        if(scrollY == 0) {
            selfActionBar.setVisibility(View.GONE);
            selfHomeImage.setAlpha(1.0f);
            selfActionBar.setAlpha(0.0f);
        } else {
            selfActionBar.setVisibility(View.VISIBLE);
            if(headVisibleHeight > 0) {
                // The ratio is scrollY, clamped to headVisibleHeight, divided by
                // headVisibleHeight. With 200 px, scrollY 50 gives 0.25: the home icon becomes
                // 0.75 opaque and the action bar 0.25. A scrollY of 300 clamps to 1.0. The check
                // above keeps a zero divisor out of this division.
                float ratio = (float)Math.min(headVisibleHeight,scrollY) / headVisibleHeight;
                selfHomeImage.setAlpha(1.0f - ratio);
                selfActionBar.setAlpha(ratio);
            }
        }
    }

    /**
     * 点击事件监听
     */
    @Override
    public void onClick(View v) {
        // The home icon hands its click to the learning center activity's own home handling.
        if(v == selfHomeImage) {
            getLearningCenterActivity().onHomeButtonClick();
        } else if(v == selfUserHeadImage) {
            // 头像选择弹窗
            if(headerImagePopup == null) {
                View contentView = View.inflate(getLearningCenterActivity(),R.layout.layout_user_header_image_pick_popup, null);
                View pickFromLocale = contentView.findViewById(R.id.pick_image_from_locale);
                View pickFromCamera = contentView.findViewById(R.id.pick_image_from_camera);
                View pickFromSystem = contentView.findViewById(R.id.pick_image_from_system);
                pickFromLocale.setOnClickListener(pickImageClickListener);
                pickFromCamera.setOnClickListener(pickImageClickListener);
                pickFromSystem.setOnClickListener(pickImageClickListener);
                headerImagePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                headerImagePopup.setFocusable(true);// 设置允许在外点击消失
                headerImagePopup.setTouchable(true); // 是否获得触点
                headerImagePopup.setBackgroundDrawable(getResources().getDrawable(R.color.white));// 背景
                headerImagePopup.setAnimationStyle(R.style.SlidePopupWindowStyle);// 设置动画出入效果
            }
            // PopUpWindow弹出时，Activity背景变暗
            headerImagePopup.showAtLocation(layoutView, Gravity.BOTTOM, 0, 0);
            CommonUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
            headerImagePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    CommonUtils.setWindowAlpha(getActivity().getWindow(), 1.0f);
                }
            });
        }
    }

    /**
     * 列表条目点击事件监听
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(parent == selfFunctionListView) {
            // Dispatch is on the model id rather than the position, so each entry opens its own
            // screen even if the list order changes.
            SelfFunctionModel selfFunction = selfFunctionList.get(position);
            switch (selfFunction.getId()) {
                case SELF_FUNCTION_BASIC_INFO:
                    startActivity(new Intent(getLearningCenterActivity(), LearningCenterSelfBasicInfoActivity.class));
                    break;
                case SELF_FUNCTION_SETTING:
                    startActivity(new Intent(getLearningCenterActivity(), LearningCenterSelfSettingActivity.class));
                    break;
                case SELF_FUNCTION_MORE:
                    startActivity(new Intent(getLearningCenterActivity(), LearningCenterSelfMoreActivity.class));
                    break;
            }
        }
    }

    /**
     * 从相册中选取头像
     */
    private void pickImageFromLocale() {
        Intent intent;
        // Before KitKat this uses GET_CONTENT with an image MIME type. From KitKat on, it picks
        // directly from MediaStore's external images. Either way, the chosen URI returns under
        // PICK_LOCALE_IMAGE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, PICK_LOCALE_IMAGE);
    }

    /**
     * 从相机拍摄头像
     */
    private void pickImageFromCamera() {
        // The capture is written to the external cache directory, so mounted external storage is
        // required. Otherwise a tip is shown and nothing starts.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getLearningCenterActivity(), R.string.device_no_sdcard_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        File capture_image_file_path = new File(getActivity().getExternalCacheDir(), Constants.SystemSourcePathConstants.STORAGE_CAPTURE_IMAGE_PATH);
        // Creates the capture folder under the external cache directory when it is absent.
        if (!capture_image_file_path.exists()) {
            capture_image_file_path.mkdirs();
        }
        // Each capture gets a new file named by the current time in milliseconds. The camera
        // writes into it through EXTRA_OUTPUT, and onActivityResult then crops it using this
        // field.
        captureImageFile = new File(capture_image_file_path, System.currentTimeMillis() + ".jpg");
        startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                        MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureImageFile)), PICK_CAMERA_IMAGE);
    }

    /**
     * 从系统头像列表中选择头像
     */
    private void pickImageFromSystem() {
        // 系统头像选择对话框
        final CustomOptionDialog optionDialog = CustomOptionDialog.showDialog(getLearningCenterActivity(), R.layout.layout_user_header_image_pick_view, true, null);
        GridView gridView = (GridView)optionDialog.findViewById(R.id.user_header_image_pick_grid_view);
        Button confirmButton = (Button)optionDialog.findViewById(R.id.pick_confirm_button);
        Button quitButton = (Button)optionDialog.findViewById(R.id.pick_quit_button);
        List<UserHeaderImagePickModel> userHeaderImagePickModels = new ArrayList<>();
        try {
            // Asset file names from the header_image folder are sorted alphabetically for a stable
            // grid order, and each model gets a relative path such as header_image/a.png. On
            // IOException the error is logged and the grid opens empty.
            List<String> headImageNames = Arrays.asList(AssetUtil.getAssetNameByFolderName(getLearningCenterActivity(), HEADER_IMAGE_ASSET_FOLDER_PATH));
            Collections.sort(headImageNames);
            for(int i = 0; i < headImageNames.size(); i++) {
                UserHeaderImagePickModel userHeaderImagePickModel = new UserHeaderImagePickModel(HEADER_IMAGE_ASSET_FOLDER_PATH + File.separator + headImageNames.get(i));
                userHeaderImagePickModels.add(userHeaderImagePickModel);
            }
        } catch (IOException e) {
            LogUtils.e(TAG, e);
        }
        final UserHeaderImagePickGridViewAdapter userHeaderImagePickGridViewAdapter = new UserHeaderImagePickGridViewAdapter(getLearningCenterActivity(), userHeaderImagePickModels);
        gridView.setAdapter(userHeaderImagePickGridViewAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid tap only records the selection in the adapter. Nothing is uploaded until
                // confirm is pressed.
                UserHeaderImagePickModel item = (UserHeaderImagePickModel)parent.getAdapter().getItem(position);
                userHeaderImagePickGridViewAdapter.setSelectedItem(item);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm separates two failures with distinct tips: nothing was selected, or the
                // chosen asset's bitmap could not be loaded.
                UserHeaderImagePickModel selected = userHeaderImagePickGridViewAdapter.getSelectedItem();
                if(selected == null) {
                    Toast.makeText(getLearningCenterActivity(),R.string.self_header_pick_image_is_empty_tip, Toast.LENGTH_SHORT).show();
                } else {
                    Bitmap selectedHeaderImageBitmap = selected.getHeaderImageBitmap(getLearningCenterActivity());
                    if(selectedHeaderImageBitmap == null) {
                        Toast.makeText(getLearningCenterActivity(),R.string.self_feach_pick_image_failure, Toast.LENGTH_SHORT).show();
                    } else {
                        // 按规格压缩
                        Bitmap commonBitmap = Bitmap.createScaledBitmap(selectedHeaderImageBitmap, USER_HEADER_IMAGE_COMMON_W, USER_HEADER_IMAGE_COMMON_H, true);
                        optionDialog.dismiss();
                        sendUserHeaderImageInfo(commonBitmap);
                    }
                }
            }
        });
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionDialog.dismiss();
            }
        });
        optionDialog.show();
    }

    /**
     * 裁剪选择的原始图像
     */
    private void cropSelectedHeadImage(Uri sourceUri) {
        // Builds an intent with the crop action and its extras: a 1:1 aspect, a 150 by 150 output,
        // and return-data true. That asks for the cropped bitmap in the result's "data" extra,
        // which onActivityResult reads under CROP_SELECT_IMAGE.
        Intent intent = new Intent();
        intent.setAction("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", USER_HEADER_IMAGE_COMMON_W);
        intent.putExtra("outputY", USER_HEADER_IMAGE_COMMON_H);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_SELECT_IMAGE);
    }

    /**
     * 发送用户头像
     */
    private void sendUserHeaderImageInfo(Bitmap headerImageBitmap) {
        // A null bitmap, for example from a crop result without a data extra, gets the same
        // failure tip as a failed asset load.
        if(headerImageBitmap == null) {
            Toast.makeText(getLearningCenterActivity(),R.string.self_feach_pick_image_failure, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect. Closing a
            // ByteArrayOutputStream does nothing, and toByteArray still returns the written bytes.
            headerImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            baos.close();
            byte[] headerImageByteArray = baos.toByteArray();
            // The parameter map holds the login ID and the PNG bytes, wrapped as a multipart
            // stream body named image.png with its exact length.
            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("loginId", BaseApp.getInstance().getLoginId());
            stringObjectMap.put("mobileFile", new InputStreamBody(new ByteArrayInputStream(headerImageByteArray), headerImageByteArray.length, "image.png"));
            HttpRequest.postRegexForResult(HttpRequestInfo.USER_UPLOAD_PORTRAIT , "functionCode=$&platformCodeKey=$&loginId=$", stringObjectMap, new HttpRequestResult() {
                @Override
                public void onSuccess(JSONObject result, String successInfo) {
                    try {
                        // A reply without portraitUrl throws JSONException, which is only logged.
                        // In that case nothing is saved and no toast is shown.
                        String portraitUrl = result.getString("portraitUrl");
                        OfflineUserInfoModel user = PreferencesUtils.from(getLearningCenterActivity()).getOfflineUserInfo();
                        // The user is saved before the broadcast is sent because
                        // headImageChangeReceiver reads preferences. Without a stored user, the
                        // success toast still appears but the avatar is not refreshed.
                        if(user != null) {
                            user.setPortraitUrl(portraitUrl);
                            // 更新用户保存在Preference中的头像地址
                            PreferencesUtils.from(getLearningCenterActivity()).saveOfflineUserInfo(user);
                            Intent intent = new Intent("com.brarotix.handlearning.broadcastReceiver.headerImageChange");
                            getLearningCenterActivity().sendBroadcast(intent);
                        }
                        Toast.makeText(getLearningCenterActivity(), successInfo, Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        LogUtils.e(TAG, e);
                    }
                }

                // A failure shows the message passed to onFailure. The error and exception
                // callbacks below show fixed string resources instead.
                @Override
                public void onFailure(String failureInfo) {
                    Toast.makeText(getLearningCenterActivity(), failureInfo, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String errorInfo) {
                    Toast.makeText(getLearningCenterActivity(), R.string.request_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onException(Exception exception) {
                    Toast.makeText(getLearningCenterActivity(), R.string.request_exception, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (IOException e) {
            LogUtils.e(TAG,e);
        }
    }

    /**
     * 图像选取及裁剪结果处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Completes the chain: gallery and camera results lead into the crop, and the crop result
        // leads into the upload. A result code other than RESULT_OK at any step ends the chain
        // silently.
        switch (requestCode) {
            case PICK_LOCALE_IMAGE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    final Uri sourceUri = data.getData();
                    if(sourceUri != null) {
                        cropSelectedHeadImage(sourceUri);
                    }
                }
                break;
            case PICK_CAMERA_IMAGE:
                if(resultCode == Activity.RESULT_OK) {
                    // Reads the image from captureImageFile rather than from the result intent.
                    // The existence check skips the crop when the camera wrote no file.
                    if(captureImageFile != null && captureImageFile.exists()) {
                        cropSelectedHeadImage(Uri.fromFile(captureImageFile));
                    }
                }
                break;
            case CROP_SELECT_IMAGE:
                if(resultCode == Activity.RESULT_OK && data != null) {
                    // The cropped bitmap comes from the "data" extra requested by return-data. If
                    // it is absent, sendUserHeaderImageInfo gets null and shows its failure tip.
                    Bitmap headerImageBitmap = data.getParcelableExtra("data");
                    sendUserHeaderImageInfo(headerImageBitmap);
                }
                break;
        }
    }

    /**
     * A listener shared by the three popup rows. After dispatching it always dismisses the popup,
     * which also restores window alpha. headerImagePopup is non-null here because this listener is
     * attached only to views inside it.
     */
    private View.OnClickListener pickImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pick_image_from_locale:
                    pickImageFromLocale();
                    break;
                case R.id.pick_image_from_camera:
                    pickImageFromCamera();
                    break;
                case R.id.pick_image_from_system:
                    pickImageFromSystem();
                    break;
            }
            headerImagePopup.dismiss();
        }
    };
}
