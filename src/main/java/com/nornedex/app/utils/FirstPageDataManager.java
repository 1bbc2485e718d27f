/*
 * Keeps the lists for the home, group and task tabs in one lazily created singleton, and pairs
 * each list with its own Prefs key. A getter returns the list held in memory. When that list is
 * null or empty, the getter parses the stored JSON back into the field. A setter replaces the list
 * and rewrites its string in the same call. Boolean flags for each tab record which lists have
 * been freshly stored, and a tab's save timestamp is written only while all of its flags are true.
 * loadData drives this for the home tab with six requests whose successes fill the lists and raise
 * the flags.
 */
package com.nornedex.app.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ApiService;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.GroupAlbum;
import com.nornedex.app.bean.GroupHotUser;
import com.nornedex.app.bean.ModuleItem;
import com.nornedex.app.bean.Task;
import com.nornedex.app.bean.TaskTopic;
import com.nornedex.app.bean.Work;
import com.nornedex.app.util.Prefs;

import java.util.List;

/**
 * Process-wide cache for the home, group and task tabs. Each list is held in memory and also
 * committed as a JSON string through Prefs under its own key. A cold start can then show the
 * last fetched data before any request answers.
 */
public class FirstPageDataManager {
    /**
     * Created on the first getInstance call; because that method is synchronized, concurrent first
     * calls end up sharing one object.
     */
    private static FirstPageDataManager instance;
    /**
     * In-memory copies of the six home-tab lists; each stays null until its setter runs or its
     * getter restores it from Prefs.
     */
    private List<ModuleItem> moduleItemList;
    private List<Work> recommendList;
    private List<Work> recommendChinaList;
    private List<Group> recommendGroupList;
    private List<Task> recommendTaskList;
    private List<Work> selfRecommendList;

    /**
     * Home-tab freshness flags, one for each request in loadData; each is cleared when its request
     * starts and set after its data is stored, and setSaveTime reads all six.
     */
    private boolean moduleSure = false;
    private boolean recommendSure = false;
    private boolean chinaSure = false;
    private boolean groupSure = false;
    private boolean taskSure = false;
    private boolean selfSure = false;


    private FirstPageDataManager() {
    }

    public static synchronized FirstPageDataManager getInstance() {
        if (instance == null) {
            instance = new FirstPageDataManager();
        }
        return instance;
    }


    //**********************************组件***************************************\\

    private boolean groupModuleSure = false;
    private boolean groupListSure = false;
    private boolean groupUserSure = false;
    private boolean groupAlbumSure = false;

    /**
     * Writes the group-tab timestamp only when all four group flags are true. Every group flag
     * setter calls this, so the setter that turns the last flag true triggers the write. For
     * example, setting module, list and user true writes nothing; setting album true then writes
     * the current time. Any later setter call made while all four stay true rewrites it with a
     * newer time.
     */
    public void setGroupSaveTime() {
        if (groupModuleSure && groupListSure && groupUserSure && groupAlbumSure) {
            Prefs.putLong2("first_group_save_time", System.currentTimeMillis());
        }
    }

    /**
     * Returns 0 until a group timestamp has been stored, that is, until all four group flags have
     * been true at the same moment.
     */
    public long getGroupSaveTime() {
        return Prefs.getLong2("first_group_save_time", 0L);
    }

    /**
     * Setting false does not remove the stored timestamp; it only blocks further writes until the
     * flag is true again.
     */
    public void setGroupModuleSure(boolean groupModuleSure) {
        this.groupModuleSure = groupModuleSure;
        setGroupSaveTime();
    }

    public void setGroupListSure(boolean groupListSure) {
        this.groupListSure = groupListSure;
        setGroupSaveTime();
    }

    public void setGroupUserSure(boolean groupUserSure) {
        this.groupUserSure = groupUserSure;
        setGroupSaveTime();
    }

    public void setGroupAlbumSure(boolean groupAlbumSure) {
        this.groupAlbumSure = groupAlbumSure;
        setGroupSaveTime();
    }



    /**
     * Group-tab lists, filled either by the setters below or lazily from Prefs by the getters.
     */
    private List<ModuleItem> groupModuleList;
    private List<Group> groupList;
    private List<GroupHotUser> groupUserList;
    private List<GroupAlbum> groupAlbumList;

    /**
     * The parsed list is kept in the field, so later calls skip Prefs while it has items. When
     * nothing is stored, the null or empty field is returned as it is, so callers can receive
     * null.
     */
    public List<ModuleItem> getGroupModuleList() {
        if (groupModuleList == null || groupModuleList.size() == 0) {
            String moduleList = Prefs.getString2("first_group_advise", "");
            if (!TextUtils.isEmpty(moduleList)) {
                groupModuleList = JSON.parseArray(moduleList, ModuleItem.class);
            }
        }
        return groupModuleList;
    }

    /**
     * Updates memory and Prefs together, so the next cold start reads the same list that this
     * session shows; getGroupModuleList reads the string back with parseArray.
     */
    public void setGroupModuleList(List<ModuleItem> moduleList) {
        this.groupModuleList = moduleList;
        Prefs.putString2("first_group_advise", JSON.toJSONString(moduleList));
    }

    /**
     * Same lazy restore as getGroupModuleList, reading the first_group_list key.
     */
    public List<Group> getGroupList() {
        if (groupList == null || groupList.size() == 0) {
            String list = Prefs.getString2("first_group_list", "");
            if (!TextUtils.isEmpty(list)) {
                groupList = JSON.parseArray(list, Group.class);
            }
        }
        return groupList;
    }

    public void setGroupList(List<Group> list) {
        this.groupList = list;
        Prefs.putString2("first_group_list", JSON.toJSONString(list));
    }

    public List<GroupHotUser> getGroupUserList() {
        if (groupUserList == null || groupUserList.size() == 0) {
            String list = Prefs.getString2("first_group_user", "");
            if (!TextUtils.isEmpty(list)) {
                groupUserList = JSON.parseArray(list, GroupHotUser.class);
            }
        }
        return groupUserList;
    }

    public void setGroupUserList(List<GroupHotUser> list) {
        this.groupUserList = list;
        Prefs.putString2("first_group_user", JSON.toJSONString(list));
    }

    public List<GroupAlbum> getGroupAlbumList() {
        if (groupAlbumList == null || groupAlbumList.size() == 0) {
            String list = Prefs.getString2("first_group_album", "");
            if (!TextUtils.isEmpty(list)) {
                groupAlbumList = JSON.parseArray(list, GroupAlbum.class);
            }
        }
        return groupAlbumList;
    }

    public void setGroupAlbumList(List<GroupAlbum> list) {
        this.groupAlbumList = list;
        Prefs.putString2("first_group_album", JSON.toJSONString(list));
    }



    //**********************************任务***************************************\\
    private boolean taskModuleSure = false;
    private boolean taskListSure = false;
    private boolean taskTopicSure = false;

    /**
     * Task-tab counterpart of setGroupSaveTime with three flags: module, list and topic must all
     * be true before first_task_save_time is written.
     */
    public void setTaskSaveTime() {
        if (taskModuleSure && taskListSure && taskTopicSure) {
            Prefs.putLong2("first_task_save_time", System.currentTimeMillis());
        }
    }

    /**
     * Returns 0 until a task timestamp has been written.
     */
    public long getTaskSaveTime() {
        return Prefs.getLong2("first_task_save_time", 0L);
    }

    public void setTaskModuleSure(boolean taskModuleSure) {
        this.taskModuleSure = taskModuleSure;
        setTaskSaveTime();
    }

    public void setTaskListSure(boolean taskListSure) {
        this.taskListSure = taskListSure;
        setTaskSaveTime();
    }

    public void setTaskTopicSure(boolean taskTopicSure) {
        this.taskTopicSure = taskTopicSure;
        setTaskSaveTime();
    }


    private List<ModuleItem> taskModuleList;
    private List<Task> taskList;
    private List<TaskTopic> taskTopicList;

    /**
     * Restores from first_task_advise when the field is null or empty. If the stored string parses
     * to an empty list, the getter goes back to Prefs on every call.
     */
    public List<ModuleItem> getTaskModuleList() {
        if (taskModuleList == null || taskModuleList.size() == 0) {
            String moduleList = Prefs.getString2("first_task_advise", "");
            if (!TextUtils.isEmpty(moduleList)) {
                taskModuleList = JSON.parseArray(moduleList, ModuleItem.class);
            }
        }
        return taskModuleList;
    }

    public void setTaskModuleList(List<ModuleItem> moduleList) {
        this.taskModuleList = moduleList;
        Prefs.putString2("first_task_advise", JSON.toJSONString(moduleList));
    }

    /**
     * Reads first_task_topic; as with every getter here, the result may be null when nothing is
     * stored.
     */
    public List<TaskTopic> getTaskTopicList() {
        if (taskTopicList == null || taskTopicList.size() == 0) {
            String list = Prefs.getString2("first_task_topic", "");
            if (!TextUtils.isEmpty(list)) {
                taskTopicList = JSON.parseArray(list, TaskTopic.class);
            }
        }
        return taskTopicList;
    }

    public void setTaskTopicList(List<TaskTopic> list) {
        this.taskTopicList = list;
        Prefs.putString2("first_task_topic", JSON.toJSONString(list));
    }

    public List<Task> getTaskList() {
        if (taskList == null || taskList.size() == 0) {
            String list = Prefs.getString2("first_task_list", "");
            if (!TextUtils.isEmpty(list)) {
                taskList = JSON.parseArray(list, Task.class);
            }
        }
        return taskList;
    }

    public void setTaskList(List<Task> list) {
        this.taskList = list;
        Prefs.putString2("first_task_list", JSON.toJSONString(list));
    }




    //**********************************首页***************************************\\

    public List<ModuleItem> getModuleItemList() {
        // Home-tab getters follow the same pattern: reuse the field while it has items, otherwise
        // parse the stored JSON for this key.
        if (moduleItemList == null || moduleItemList.size() == 0) {
            String moduleList = Prefs.getString2("first_page_advise", "");
            if (!TextUtils.isEmpty(moduleList)) {
                moduleItemList = JSON.parseArray(moduleList, ModuleItem.class);
            }
        }
        return moduleItemList;
    }

    /**
     * loadData calls this only with a non-empty list, but other callers may pass any list, which
     * is then serialized exactly as given.
     */
    public void setModuleItemList(List<ModuleItem> moduleItemList) {
        this.moduleItemList = moduleItemList;
        Prefs.putString2("first_page_advise", JSON.toJSONString(moduleItemList));
    }

    public List<Work> getRecommendList() {
        if (recommendList == null || recommendList.size() == 0) {
            String list = Prefs.getString2("first_page_recommend", "");
            if (!TextUtils.isEmpty(list)) {
                recommendList = JSON.parseArray(list, Work.class);
            }
        }
        return recommendList;
    }

    public void setRecommendList(List<Work> recommendList) {
        this.recommendList = recommendList;
        Prefs.putString2("first_page_recommend", JSON.toJSONString(recommendList));
    }

    public List<Work> getRecommendChinaList() {
        if (recommendChinaList == null || recommendChinaList.size() == 0) {
            String list = Prefs.getString2("first_page_recommend_china", "");
            if (!TextUtils.isEmpty(list)) {
                recommendChinaList = JSON.parseArray(list, Work.class);
            }
        }
        return recommendChinaList;
    }

    public void setRecommendChinaList(List<Work> recommendChinaList) {
        this.recommendChinaList = recommendChinaList;
        Prefs.putString2("first_page_recommend_china", JSON.toJSONString(recommendChinaList));
    }

    public List<Group> getRecommendGroupList() {
        if (recommendGroupList == null || recommendGroupList.size() == 0) {
            String list = Prefs.getString2("first_page_recommend_group", "");
            if (!TextUtils.isEmpty(list)) {
                recommendGroupList = JSON.parseArray(list, Group.class);
            }
        }
        return recommendGroupList;
    }

    public void setRecommendGroupList(List<Group> recommendGroupList) {
        this.recommendGroupList = recommendGroupList;
        Prefs.putString2("first_page_recommend_group", JSON.toJSONString(recommendGroupList));
    }

    public List<Task> getRecommendTaskList() {
        if (recommendTaskList == null || recommendTaskList.size() == 0) {
            String list = Prefs.getString2("first_page_recommend_task", "");
            if (!TextUtils.isEmpty(list)) {
                recommendTaskList = JSON.parseArray(list, Task.class);
            }
        }
        return recommendTaskList;
    }

    public void setRecommendTaskList(List<Task> recommendTaskList) {
        this.recommendTaskList = recommendTaskList;
        Prefs.putString2("first_page_recommend_task", JSON.toJSONString(recommendTaskList));
    }

    /**
     * Restores the self-recommend list from first_page_recommend_self, which loadData fills from
     * indexSelfRecommend.
     */
    public List<Work> getSelfRecommendList() {
        if (selfRecommendList == null || selfRecommendList.size() == 0) {
            String list = Prefs.getString2("first_page_recommend_self", "");
            if (!TextUtils.isEmpty(list)) {
                selfRecommendList = JSON.parseArray(list, Work.class);
            }
        }
        return selfRecommendList;
    }

    public void setSelfRecommendList(List<Work> selfRecommendList) {
        this.selfRecommendList = selfRecommendList;
        Prefs.putString2("first_page_recommend_self", JSON.toJSONString(selfRecommendList));
    }

    /**
     * Writes first_page_save_time only when all six home flags are true. Each flag setter calls
     * this, so the success that raises the last flag in a loadData round records the time.
     */
    public void setSaveTime() {
        if (moduleSure && recommendSure && groupSure && taskSure && chinaSure && selfSure){
            Prefs.putLong2("first_page_save_time", System.currentTimeMillis());
        }
    }

    /**
     * 0 means no complete home round has been recorded yet.
     */
    public long getSaveTime(){
        return Prefs.getLong2("first_page_save_time", 0L);
    }

    public void setModuleSure(boolean moduleSure) {
        this.moduleSure = moduleSure;
        setSaveTime();
    }

    public void setRecommendSure(boolean recommendSure) {
        this.recommendSure = recommendSure;
        setSaveTime();
    }

    public void setChinaSure(boolean chinaSure) {
        this.chinaSure = chinaSure;
        setSaveTime();
    }

    public void setGroupSure(boolean groupSure) {
        this.groupSure = groupSure;
        setSaveTime();
    }


    public void setTaskSure(boolean taskSure) {
        this.taskSure = taskSure;
        setSaveTime();
    }

    public void setSelfSure(boolean selfSure) {
        this.selfSure = selfSure;
        setSaveTime();
    }

    /**
     * Issues six independent requests, one for each home list. Each onStart clears that list's
     * flag, so the timestamp cannot be rewritten until that request succeeds again. On a success
     * with non-empty data, the list is stored before its flag is raised. As a result, by the time
     * setSaveTime sees all six flags, every list is already in Prefs. A failure or empty reply
     * keeps the previous cached list and leaves its flag false, so first_page_save_time keeps its
     * older value.
     */
    public void loadData() {
        ApiService service = DefaultApiService.instance;
        ApiManager.getArray(service.getAdvise(AppConfig2.firstPageRecommendAds), new RequestCallBack<ArrayModel<ModuleItem>>() {
            @Override
            public void onStart() {
                // Assigns the field directly instead of calling setModuleSure, so no timestamp
                // check runs here.
                moduleSure = false;
            }

            @Override
            public void success(ArrayModel<ModuleItem> arrayModel) {
                // A null model, null data and zero items are all ignored, so an empty server
                // answer leaves the cached module list in place.
                if (arrayModel != null && arrayModel.getData() != null && arrayModel.getData().size() != 0) {
                    setModuleItemList(arrayModel.getData());
                    setModuleSure(true);
                }
            }

            @Override
            public void error(String message) {

            }

            @Override
            public void onComplete() {

            }
        });

        // Fills recommendList and raises recommendSure, with the same start, success and failure
        // handling as the module request above.
        ApiManager.getArray(service.recommendWorks(AppConfig2.firstPageRecommendWork,20), new RequestCallBack<ArrayModel<Work>>() {
            @Override
            public void onStart() {
                recommendSure = false;
            }

            @Override
            public void success(ArrayModel<Work> arrayModel) {
                if (arrayModel != null && arrayModel.getData() != null && arrayModel.getData().size() != 0) {
                    setRecommendList(arrayModel.getData());
                    setRecommendSure(true);
                }
            }

            @Override
            public void error(String message) {

            }

            @Override
            public void onComplete() {

            }
        });
        // Fills recommendChinaList through the same recommendWorks call, but with the
        // firstPageRecommendChina config value.
        ApiManager.getArray(service.recommendWorks(AppConfig2.firstPageRecommendChina,20), new RequestCallBack<ArrayModel<Work>>() {
            @Override
            public void onStart() {
                chinaSure = false;
            }

            @Override
            public void success(ArrayModel<Work> arrayModel) {
                if (arrayModel != null && arrayModel.getData() != null && arrayModel.getData().size() != 0) {
                    setRecommendChinaList(arrayModel.getData());
                    setChinaSure(true);
                }
            }

            @Override
            public void error(String message) {

            }

            @Override
            public void onComplete() {

            }
        });

        // Fills recommendGroupList and raises groupSure; groupSure is a home-tab flag and is
        // separate from the group-tab flags set through setGroupModuleSure and its siblings.
        ApiManager.getArray(service.recommendGroups(AppConfig2.firstPageRecommendGroup,20), new RequestCallBack<ArrayModel<Group>>() {
            @Override
            public void onStart() {
                groupSure = false;
            }

            @Override
            public void success(ArrayModel<Group> arrayModel) {
                if (arrayModel != null && arrayModel.getData() != null && arrayModel.getData().size() != 0) {
                    setRecommendGroupList(arrayModel.getData());
                    setGroupSure(true);
                }
            }

            @Override
            public void error(String message) {

            }

            @Override
            public void onComplete() {

            }
        });

        // Fills recommendTaskList and raises taskSure, which is likewise separate from the
        // task-tab flags that setTaskSaveTime reads.
        ApiManager.getArray(service.recommendTasks(AppConfig2.firstPageRecommendTask,20), new RequestCallBack<ArrayModel<Task>>() {
            @Override
            public void onStart() {
                taskSure = false;
            }

            @Override
            public void success(ArrayModel<Task> arrayModel) {
                if (arrayModel != null && arrayModel.getData() != null && arrayModel.getData().size() != 0) {
                    setRecommendTaskList(arrayModel.getData());
                    setTaskSure(true);
                }
            }

            @Override
            public void error(String message) {

            }

            @Override
            public void onComplete() {

            }
        });

        // Last of the six requests; indexSelfRecommend takes no arguments, and its success fills
        // selfRecommendList and raises selfSure.
        ApiManager.getArray(service.indexSelfRecommend(), new RequestCallBack<ArrayModel<Work>>() {
            @Override
            public void onStart() {
                selfSure = false;
            }

            @Override
            public void success(ArrayModel<Work> arrayModel) {
                if (arrayModel != null && arrayModel.getData() != null && arrayModel.getData().size() != 0) {
                    setSelfRecommendList(arrayModel.getData());
                    setSelfSure(true);
                }
            }

            @Override
            public void error(String message) {

            }

            @Override
            public void onComplete() {

            }
        });

    }


}
