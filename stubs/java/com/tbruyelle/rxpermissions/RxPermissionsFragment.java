/*
 * Part of the RxPermissions 0.9 stand-in (no registry serves it). Own code: a headless fragment
 * that sends the permission request to Android and hands each answer to the waiting subject.
 */
package com.tbruyelle.rxpermissions;

import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import rx.subjects.ReplaySubject;

public class RxPermissionsFragment extends Fragment {

    public static final String TAG = "RxPermissionsFragment";
    static final int REQUEST_CODE = 42;

    private final Map<String, ReplaySubject<Permission>> subjects = new HashMap<>();

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    ReplaySubject<Permission> subjectFor(String permission) {
        return subjects.get(permission);
    }

    void putSubject(String permission, ReplaySubject<Permission> subject) {
        subjects.put(permission, subject);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            ReplaySubject<Permission> subject = subjects.remove(permissions[i]);
            // A name with no waiting subject is skipped and the loop goes on, whereas
            // RxPermissions' own fragment logs it and returns, leaving later names unanswered.
            if (subject == null) {
                continue;
            }
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
            subject.onCompleted();
        }
    }
}
