/*
 * Mutable bean for one musician profile: display strings, counters, a roles list, a follow flag
 * and one nested MusicianWork. Identity is defined solely by musicianId through equals and
 * hashCode. Collections therefore treat two instances with the same id as one entry, whatever
 * their other fields hold.
 */
package com.nornedex.app.bean;

import java.util.List;
import java.util.Objects;

public class MusicianBean {
    private String avatar;
    private String background;
    private String birthday;
    private String city;
    private int fansCount;
    private boolean followed;
    private String intro;
    private int musicianId;
    private String name;
    private String phone;
    private String province;
    /**
     * Stored by reference as given. It stays null until set, and setRoles does not copy the list.
     */
    private List<String> roles;
    private int status;
    private MusicianWork workDto;
    private int worksCount;

    /**
     * Compares only musicianId, and only between objects of exactly the same runtime class
     * (getClass, not instanceof). Example: two beans with musicianId 7 and different names are
     * equal, while a subclass instance with id 7 is not equal to either.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            return this.musicianId == ((MusicianBean) obj).musicianId;
        }
        return false;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getBackground() {
        return this.background;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getCity() {
        return this.city;
    }

    public int getFansCount() {
        return this.fansCount;
    }

    public String getIntro() {
        return this.intro;
    }

    public int getMusicianId() {
        return this.musicianId;
    }

    public String getName() {
        return this.name;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getProvince() {
        return this.province;
    }

    public List<String> getRoles() {
        return this.roles;
    }

    public int getStatus() {
        return this.status;
    }

    public MusicianWork getWorkDto() {
        return this.workDto;
    }

    public int getWorksCount() {
        return this.worksCount;
    }

    /**
     * Matches equals by hashing musicianId alone. Objects.hash of one int gives 31 + musicianId,
     * e.g. id 7 hashes to 38. Changing musicianId while the bean sits in a HashSet or HashMap key
     * leaves it in the wrong bucket.
     */
    public int hashCode() {
        return Objects.hash(this.musicianId);
    }

    public boolean isFollowed() {
        return this.followed;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setMusicianId(int musicianId) {
        this.musicianId = musicianId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWorkDto(MusicianWork workDto) {
        this.workDto = workDto;
    }

    public void setWorksCount(int worksCount) {
        this.worksCount = worksCount;
    }
}
