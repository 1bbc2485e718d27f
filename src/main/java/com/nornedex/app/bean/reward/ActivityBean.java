/*
 * Describes one activity card: id, image, title, time, place, money, participant count, detail
 * link and number of works. Each field has a plain setter and getter with no checks. Strings read
 * null and ints read 0 until set.
 */
package com.nornedex.app.bean.reward;

public class ActivityBean {
    /**
     * id : 1
     * title : 标题
     * img : 图片
     * activityTime : 时间
     * adress : 地址
     * money : 经费
     * partakeNumber : 参加人数
     * toUrl : 详情链接
     */

    private int id;
    private String img;
    private String title;
    private String activityTime;
    private String adress;
    /**
     * money and partakeNumber are ints, although the sample on DataList shows them as quoted text,
     * so only whole numbers fit.
     */
    private int money;
    private int partakeNumber;
    private String toUrl;
    /**
     * workNumber is not in the key list above, so it reads 0 whenever it is never set.
     */
    private int workNumber;
    //参与作品数量

    public int getWorkNumber() {
        return workNumber;
    }

    public void setWorkNumber(int workNumber) {
        this.workNumber = workNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getAdress() {
        return adress;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getMoney() {
        return money;
    }

    public void setPartakeNumber(int partakeNumber) {
        this.partakeNumber = partakeNumber;
    }

    public int getPartakeNumber() {
        return partakeNumber;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public String getToUrl() {
        return toUrl;
    }
}
