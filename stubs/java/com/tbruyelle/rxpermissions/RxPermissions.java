/*
 * Stand-in for RxPermissions 0.9 (RxJava 1) com.tbruyelle.rxpermissions.RxPermissions, which no
 * registry serves. Own code written from the project's callers, over Android's permission API:
 * checkSelfPermission for isGranted; requestEach asks Android, through a headless fragment
 * (RxPermissionsFragment, tag RxPermissionsFragment.TAG), for the permissions not yet granted and
 * emits one Permission per requested name, on the main thread, when Android answers.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Always true before Android 6, where permissions are granted at install. */
    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission per name, in order; the granted ones at once, the others when Android answers. */
    public Observable<Permission> requestEach(final String... permissions) {
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        RxPermissionsFragment fragment = null;
        for (String permission : permissions) {
            if (isGranted(permission)) {
                answers.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            if (fragment == null) {
                fragment = fragment();
            }
            ReplaySubject<Permission> subject = fragment.subjectFor(permission);
            if (subject == null) {
                subject = ReplaySubject.create();
                fragment.putSubject(permission, subject);
                toAsk.add(permission);
            }
            answers.add(subject);
        }
        if (!toAsk.isEmpty()) {
            fragment.requestPermissions(toAsk.toArray(new String[toAsk.size()]), RxPermissionsFragment.REQUEST_CODE);
        }
        return Observable.concat(Observable.from(answers));
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(RxPermissionsFragment.TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, RxPermissionsFragment.TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }
}
