/*
 * Wraps a list of GroupMemberInfo entries, each holding uid, nickname and icon, in a response that
 * extends UserBaseBean. Each entry is both Serializable and Parcelable, so it can be passed
 * through an Intent either way. The Parcel constructor and writeToParcel must read and write the
 * three strings in the same order.
 */
package com.melmerio.person_comm_library.model.yzp;

import android.os.Parcel;
import android.os.Parcelable;
import com.melmerio.core.model.bean.UserBaseBean;
import java.io.Serializable;
import java.util.List;

public class QunGroupMembersBean extends UserBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<GroupMemberInfo> data;

    public List<GroupMemberInfo> getData() {
        return data;
    }

    public void setData(List<GroupMemberInfo> data) {
        this.data = data;
    }

    public static class GroupMemberInfo implements Parcelable, Serializable {
        private String uid;
        private String nickname;
        private String icon;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public GroupMemberInfo() {
        }

        /**
         * Reads the strings in exactly the order writeToParcel writes them: uid, nickname, icon.
         * Reordering one side without the other would swap the values.
         */
        protected GroupMemberInfo(Parcel in) {
            uid = in.readString();
            nickname = in.readString();
            icon = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uid);
            dest.writeString(nickname);
            dest.writeString(icon);
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the flattened form holds no special objects such as file
            // descriptors.
            return 0;
        }

        /**
         * The Parcelable contract requires this static CREATOR field, which Android looks up to
         * rebuild entries and arrays from a Parcel.
         */
        public static final Creator<GroupMemberInfo> CREATOR = new Creator<GroupMemberInfo>() {
            @Override
            public GroupMemberInfo createFromParcel(Parcel in) {
                return new GroupMemberInfo(in);
            }

            @Override
            public GroupMemberInfo[] newArray(int size) {
                return new GroupMemberInfo[size];
            }
        };
    }
}
