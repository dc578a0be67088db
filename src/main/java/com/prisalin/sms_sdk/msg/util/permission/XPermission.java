/*
 * Requests runtime permissions through a fragment with no view, so the result reaches a listener
 * instead of the Activity. permissions() stores the list, then request() filters out those already
 * granted. If none are missing, onSucceed is called at once; otherwise a RequestFragment is added
 * with the denied list and the listener. The fragment asks the system in onCreate, reports
 * onSucceed or onFailed when the result for its request code arrives, and then removes itself.
 */
package com.prisalin.sms_sdk.msg.util.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：permissions(...).request(listener)。已全部授予时直接 onSucceed；
 * 否则由一个不带界面的 Fragment 向系统申请，结果回来后回调。
 */
public class XPermission {
    private static final String FRAGMENT_TAG = "rh_x_permission";
    private static final int REQUEST_CODE = 0x5A;

    private final Activity mActivity;
    private String[] mPermissions = new String[0];

    public XPermission(Activity activity) {
        mActivity = activity;
    }

    public XPermission permissions(String... permissions) {
        // Null becomes an empty array, which request() treats as all granted.
        mPermissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    public void request(PermissionListener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (listener != null) {
                listener.onSucceed();
            }
            return;
        }
        // Below API 23, or on a finishing Activity, a missing permission is reported as failed
        // without prompting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mActivity.isFinishing()) {
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        FragmentManager fm = mActivity.getFragmentManager();
        RequestFragment old = (RequestFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        // Removes any earlier request fragment under the same tag so only one is attached at a
        // time.
        if (old != null) {
            fm.beginTransaction().remove(old).commitAllowingStateLoss();
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mPermissions = denied.toArray(new String[0]);
        fragment.mListener = listener;
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * 不带界面的 Fragment：挂上后申请权限，结果回来后回调并移除自己
     */
    public static class RequestFragment extends Fragment {
        private String[] mPermissions;
        private PermissionListener mListener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are set before the fragment is added, so the first onCreate has the list.
            // A fragment recreated by the system starts with null fields and makes no request.
            if (mPermissions != null) {
                requestPermissions(mPermissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array counts as failure, and any entry that is not granted also
            // fails the whole request.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (mListener != null) {
                if (granted) {
                    mListener.onSucceed();
                } else {
                    mListener.onFailed();
                }
            }
            // Removes itself after reporting so the next request starts without a leftover
            // fragment under the tag.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
