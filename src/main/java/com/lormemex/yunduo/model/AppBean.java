/*
 * Mutable holder for one app's display data (name, package, icon) plus file, process and software
 * name strings. Every field is public and is also reachable through getter and setter pairs that
 * read or write it directly, with no checks.
 */
package com.lormemex.yunduo.model;

import android.graphics.drawable.Drawable;

public class AppBean {
    public String original_file_name;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String file_name;
    public String process_name;
    public String soft_name;
    public String appName;
    public String appPackage;
    /**
     * The icon is an Android Drawable object, not a resource id or a path.
     */
    public Drawable appIcon;


    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getOriginal_file_name() {
        return original_file_name;
    }

    public void setOriginal_file_name(String original_file_name) {
        this.original_file_name = original_file_name;
    }

    public String getProcess_name() {
        return process_name;
    }

    public void setProcess_name(String process_name) {
        this.process_name = process_name;
    }

    public String getSoft_name() {
        return soft_name;
    }

    public void setSoft_name(String soft_name) {
        this.soft_name = soft_name;
    }

    /**
     * Prints only appName, appPackage and appIcon, so two beans that differ only in their file,
     * process or soft names print the same; a null field prints as null.
     */
    @Override
    public String toString() {
        return "{" +
                "appName='" + appName + '\'' +
                ", appPackage='" + appPackage + '\'' +
                ", appIcon=" + appIcon +
                '}';
    }
}
