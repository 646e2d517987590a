/*
 * Shows the course sign-in location on an AMap map. The address from the intent is shown as text,
 * the camera is centred on the given coordinates, and a marker there shows the address in its info
 * window; the user's own location layer is also switched on. onCreate checks the extras, then
 * initView creates the MapView with the saved state, and initData sets up the map. The other
 * lifecycle callbacks pass resume, pause, destroy and save-state on to the MapView.
 */
package com.brarotix.handlearning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.base.activity.BaseActivity;

/**
 * 课程签到地址界面
 */
public class LearningCenterCourseSignAddressActivity extends BaseActivity {

    private TextView signAddressText;                       // 地址位置文本
    private MapView signAddressMap;                         // 地图控件

    /**
     * Boxed so they stay null when there is no intent; -1 is the default when an extra is absent.
     */
    private Double signLongitude;                           // 签到地址经度
    private Double signLatitude;                            // 签到地址纬度
    private String signAddress;                             // 签到地址

    private AMap aMap;                                      // 地图对象

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_center_course_sign_address);
        Intent intent = getIntent();
        if (intent != null) {
            signAddress = intent.getStringExtra("intent.sign.signAddress");
            signLongitude = intent.getDoubleExtra("intent.sign.address.longitude", -1D);
            signLatitude = intent.getDoubleExtra("intent.sign.address.latitude", -1D);
        }
        // A null intent leaves signAddress null, and the short-circuit stops before the null
        // Doubles are unboxed. Because -1 marks a missing coordinate, any negative latitude or
        // longitude also closes the screen.
        if (signAddress == null || signLongitude < 0 || signLatitude < 0) {
            finish();
            return ;
        }

        initView(savedInstanceState);
        initData();
    }

    /**
     * 初始化UI视图
     */
    private void initView(Bundle savedInstanceState) {
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.course_sign_address_name));
            actionBar.showBackButton();
        }

        signAddressText = (TextView) findViewById(R.id.sign_address_text);

        signAddressMap = (MapView) findViewById(R.id.sign_address_map);
        // The MapView has to receive onCreate with the saved state before initData calls getMap on
        // it.
        signAddressMap.onCreate(savedInstanceState);
    }

    /**
     * 加载地址位置信息
     */
    private void initData() {
        signAddressText.setText(signAddress);

        if (aMap == null) {
            aMap = signAddressMap.getMap();
        }
        LatLng latLng = new LatLng(signLatitude, signLongitude);
        // Target, zoom 19, tilt 0 and bearing 30, applied at once with moveCamera rather than
        // animated.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 19, 0, 30));
        aMap.moveCamera(cameraUpdate);
        Marker addressMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                .title(getString(R.string.sign_course_address_label)).snippet(signAddress));
        // addMarker's result is checked for null before its info window is opened.
        if (addressMarker != null) {
            addressMarker.showInfoWindow();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.theme_alpha));
        myLocationStyle.strokeColor(getResources().getColor(R.color.theme));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // Turns on the own-location layer drawn with the style set above, next to the location
        // button enabled just before it.
        aMap.setMyLocationEnabled(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        super.onResume();
        signAddressMap.onResume();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPause() {
        super.onPause();
        signAddressMap.onPause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate can finish before initView runs, leaving the map view null, hence the check.
        if (signAddressMap != null) {
            signAddressMap.onDestroy();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Hands the map's state to the bundle so a recreated screen can pass it back through
        // initView.
        signAddressMap.onSaveInstanceState(outState);
    }
}
