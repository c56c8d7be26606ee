/*
 * Holds the parsed result of a build check as a BaseResponse subtype whose payload sits in a
 * nested Data object. Data is a plain holder with one getter and setter pair per field. Every
 * setter stores its argument as given, with no conversion or validation. Callers read values back
 * through the getters.
 */
package com.syladex.wuyeyun.api.response;

import java.util.Date;

/**
 * Everything outside the data payload comes from BaseResponse.
 */
public class PgyCheck  extends BaseResponse {

    /**
     * Stays null until setData is called, so callers must check getData() before reading any build
     * field.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }



    /**
     * Data is an inner class, not a static nested one, so plain Java code can only create one
     * through an enclosing instance, as in pgyCheck.new Data().
     */
    public class Data {

        /**
         * All fields start as null and keep whatever the setters receive.
         */
        private String buildKey;
        private String buildType;
        /**
         * The yes/no flags are kept as text, so callers compare strings rather than reading
         * booleans.
         */
        private String buildIsFirst;
        private String buildIsLastest;
        /**
         * The size is held as a String, so arithmetic needs an explicit parse, which throws
         * NumberFormatException on non-numeric or null-turned-empty text.
         */
        private String buildFileSize;
        private String buildName;
        private String buildVersion;
        private String buildVersionNo;
        private String buildBuildVersion;
        private String buildIdentifier;
        private String buildIcon;
        private String buildDescription;
        private String buildUpdateDescription;
        private String buildScreenshots;
        private String buildShortcutUrl;
        /**
         * The two timestamps are the only non-String fields, and they are stored by reference.
         */
        private Date buildCreated;
        private Date buildUpdated;
        private String buildQRCodeURL;
        private String buildFollowed;
        /**
         * The count is text as well, so it must be parsed before being used as a number.
         */
        private String otherAppsCount;

        public void setBuildKey(String buildKey) {
            this.buildKey = buildKey;
        }

        public String getBuildKey() {
            return buildKey;
        }

        public void setBuildType(String buildType) {
            this.buildType = buildType;
        }

        public String getBuildType() {
            return buildType;
        }

        public void setBuildIsFirst(String buildIsFirst) {
            this.buildIsFirst = buildIsFirst;
        }

        public String getBuildIsFirst() {
            return buildIsFirst;
        }

        public void setBuildIsLastest(String buildIsLastest) {
            this.buildIsLastest = buildIsLastest;
        }

        public String getBuildIsLastest() {
            return buildIsLastest;
        }

        public void setBuildFileSize(String buildFileSize) {
            this.buildFileSize = buildFileSize;
        }

        public String getBuildFileSize() {
            return buildFileSize;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildVersion(String buildVersion) {
            this.buildVersion = buildVersion;
        }

        public String getBuildVersion() {
            return buildVersion;
        }

        public void setBuildVersionNo(String buildVersionNo) {
            this.buildVersionNo = buildVersionNo;
        }

        public String getBuildVersionNo() {
            return buildVersionNo;
        }

        public void setBuildBuildVersion(String buildBuildVersion) {
            this.buildBuildVersion = buildBuildVersion;
        }

        public String getBuildBuildVersion() {
            return buildBuildVersion;
        }

        public void setBuildIdentifier(String buildIdentifier) {
            this.buildIdentifier = buildIdentifier;
        }

        public String getBuildIdentifier() {
            return buildIdentifier;
        }

        public void setBuildIcon(String buildIcon) {
            this.buildIcon = buildIcon;
        }

        public String getBuildIcon() {
            return buildIcon;
        }

        public void setBuildDescription(String buildDescription) {
            this.buildDescription = buildDescription;
        }

        public String getBuildDescription() {
            return buildDescription;
        }

        public void setBuildUpdateDescription(String buildUpdateDescription) {
            this.buildUpdateDescription = buildUpdateDescription;
        }

        public String getBuildUpdateDescription() {
            return buildUpdateDescription;
        }

        public void setBuildScreenshots(String buildScreenshots) {
            this.buildScreenshots = buildScreenshots;
        }

        public String getBuildScreenshots() {
            return buildScreenshots;
        }

        public void setBuildShortcutUrl(String buildShortcutUrl) {
            this.buildShortcutUrl = buildShortcutUrl;
        }

        public String getBuildShortcutUrl() {
            return buildShortcutUrl;
        }

        /**
         * The Date passed in is kept as is, so later changes to that object by the caller show up
         * here.
         */
        public void setBuildCreated(Date buildCreated) {
            this.buildCreated = buildCreated;
        }

        /**
         * Returns the stored Date itself, so changing the returned object changes this Data's
         * value.
         */
        public Date getBuildCreated() {
            return buildCreated;
        }

        public void setBuildUpdated(Date buildUpdated) {
            this.buildUpdated = buildUpdated;
        }

        /**
         * Same sharing rule as getBuildCreated: the stored Date is returned directly.
         */
        public Date getBuildUpdated() {
            return buildUpdated;
        }

        public void setBuildQRCodeURL(String buildQRCodeURL) {
            this.buildQRCodeURL = buildQRCodeURL;
        }

        public String getBuildQRCodeURL() {
            return buildQRCodeURL;
        }

        public void setBuildFollowed(String buildFollowed) {
            this.buildFollowed = buildFollowed;
        }

        public String getBuildFollowed() {
            return buildFollowed;
        }

        public void setOtherAppsCount(String otherAppsCount) {
            this.otherAppsCount = otherAppsCount;
        }

        /**
         * Null if the field was never set.
         */
        public String getOtherAppsCount() {
            return otherAppsCount;
        }
    }
}
