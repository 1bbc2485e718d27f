/*
 * Declares the HTTP endpoints the app calls on its backend, in the form Retrofit reads: each
 * method pairs one verb and path with the way its inputs travel, and Retrofit builds the working
 * implementation from these annotations. Inputs go as a JSON-style body through the configured
 * converter (@Body), as single query parameters (@Query), or as a caller-built map of query
 * parameters (@QueryMap). The generic return type tells the converter how to parse the reply,
 * mostly into the ObjectModel, ArrayModel, ListModel, BaseModel and CreateModel wrappers. The
 * methods share no state, so any of them may be called in any order. Several paths, such as
 * /subject/list, /mine/works, /comment/chorus/list and /mine/info/update, are bound to more than
 * one method so the same reply can be read into different types.
 */
package com.nornedex.app.api;

import com.fenmevo.wuxiunified.tools.CertBean;
import com.fenmevo.wuxiunified.tools.CertRequestBean;
import com.nornedex.app.bean.ActiveBean;
import com.nornedex.app.bean.AllowTalkBean;
import com.nornedex.app.bean.ApplyWork;
import com.nornedex.app.bean.ArticleBean;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.BalanceRecordBean;
import com.nornedex.app.bean.BindBean;
import com.nornedex.app.bean.BlackUserRequest;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.ContractListBean;
import com.nornedex.app.bean.FeedBackBean;
import com.nornedex.app.bean.FollowUserBean;
import com.nornedex.app.bean.GetConsumptionInfo;
import com.nornedex.app.bean.GiftListRecord;
import com.nornedex.app.bean.GiftSendBean;
import com.nornedex.app.bean.GradeItemsCreate;
import com.nornedex.app.bean.GradeItemsCreateBean;
import com.nornedex.app.bean.GradeItemsSelectBean;
import com.nornedex.app.bean.GradeOpenClose;
import com.nornedex.app.bean.GradeTrigger;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.GroupAddRequest;
import com.nornedex.app.bean.GroupDynamicBean;
import com.nornedex.app.bean.GroupSubjectBean;
import com.nornedex.app.bean.GroupSubjectCreateBean;
import com.nornedex.app.bean.IncomeLatestUser;
import com.nornedex.app.bean.IncomeUser;
import com.nornedex.app.bean.IntegralBean;
import com.nornedex.app.bean.InteractWork;
import com.nornedex.app.bean.KaraokeRoomClickBean;
import com.nornedex.app.bean.KaraokeSongBean;
import com.nornedex.app.bean.Like;
import com.nornedex.app.bean.LoginRequestBean;
import com.nornedex.app.bean.LoginResponseBean;
import com.nornedex.app.bean.LoginSmsRequestBean;
import com.nornedex.app.bean.MilianRequest;
import com.nornedex.app.bean.ModuleItem;
import com.nornedex.app.bean.MusicianAuthenticationRequest;
import com.nornedex.app.bean.MusicianBean;
import com.nornedex.app.bean.MusicianRoleBean;
import com.nornedex.app.bean.MusicianWork;
import com.nornedex.app.bean.Notice;
import com.nornedex.app.bean.OrderInfo;
import com.nornedex.app.bean.PrizeBean;
import com.nornedex.app.bean.ProductAllBean;
import com.nornedex.app.bean.RecommendDataBean;
import com.nornedex.app.bean.Resource;
import com.nornedex.app.bean.ScoreboardBean;
import com.nornedex.app.bean.ScreenPlayDubbingList;
import com.nornedex.app.bean.ScreenPlayList;
import com.nornedex.app.bean.ScreenTag;
import com.nornedex.app.bean.ScreenplayCreate;
import com.nornedex.app.bean.SearchData;
import com.nornedex.app.bean.SearchHotBean;
import com.nornedex.app.bean.SearchUser;
import com.nornedex.app.bean.ShareRequestBean;
import com.nornedex.app.bean.SongbookBean;
import com.nornedex.app.bean.SoundCoinRecord;
import com.nornedex.app.bean.StyleHolder;
import com.nornedex.app.bean.InteractWorkBean;
import com.nornedex.app.bean.RecordsBean;
import com.nornedex.app.bean.Task;
import com.nornedex.app.bean.TaskApplyBean;
import com.nornedex.app.bean.TaskApplyRequest;
import com.nornedex.app.bean.TaskSelectRequest;
import com.nornedex.app.bean.TaskSingCreateRequest;
import com.nornedex.app.bean.TaskSpec;
import com.nornedex.app.bean.TaskTopic;
import com.nornedex.app.bean.TaskTrySingBean;
import com.nornedex.app.bean.TriggerBean;
import com.nornedex.app.bean.User;
import com.nornedex.app.bean.UserCertify;
import com.nornedex.app.bean.UserStyle;
import com.nornedex.app.bean.UserUpdateRequest;
import com.nornedex.app.bean.VoiceRoomGiftBean;
import com.nornedex.app.bean.WithdrawBean;
import com.nornedex.app.bean.Work;
import com.nornedex.app.bean.WorkPublication;
import com.nornedex.app.bean.WorkQuickPublishRequest;
import com.nornedex.app.bean.individualAuthBean;
import com.nornedex.app.bean.individualAuthRequest;
import com.nornedex.app.bean.voice.AgoraTokenBean;
import com.nornedex.app.bean.voice.RoomNoticeSetRequest;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.bean.voice.VoiceRoomBg;
import com.nornedex.app.bean.voice.VoiceRoomExitBean;
import com.nornedex.app.bean.voice.VoiceRoomLabel;
import com.nornedex.app.bean.voice.VoiceRoomNotice;
import com.nornedex.app.bean.voice.VoiceRoomPrettyNo;
import com.nornedex.app.bean.voice.VoiceRoomRankBean;
import com.nornedex.app.bean.voice.VoiceRoomRequest;
import com.nornedex.app.bean.voice.VoiceRoomType;
import com.nornedex.app.bean.voice.VoiceRoomUser;
import com.nornedex.app.bean.voice.VoiceRoomUserInfo;
import com.nornedex.app.bean.circle.CircleJson;
import com.nornedex.app.bean.index.IndexJson;
import com.nornedex.app.bean.originality.OriginalityJson;
import com.nornedex.app.bean.reward.RewardJson;
import com.nornedex.app.bean.PointsTotalBean;
import com.nornedex.app.bean.MineInviteUser;
import com.nornedex.app.bean.SubjectBean;
import com.nornedex.app.bean.GroupCounter;
import com.nornedex.app.bean.GroupMember;
import com.nornedex.app.bean.RewardItem;
import com.nornedex.app.bean.Label;
import com.nornedex.app.bean.MineRatioData;
import com.nornedex.app.bean.Message;
import com.nornedex.app.bean.Reward;
import com.nornedex.app.bean.WriteOffBean;
import com.nornedex.app.bean.GroupHotUser;
import com.nornedex.app.bean.TaskWork;
import com.nornedex.app.bean.Topic;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.bean.SubjectRequest;
import com.nornedex.app.bean.GroupAlbum;
import com.nornedex.app.bean.RequestId;
import com.nornedex.app.bean.RankTag;
import com.nornedex.app.bean.StyleAndRole;
import com.nornedex.app.bean.StyleAndRoleHolder;
import com.nornedex.app.bean.UserRequest;
import com.nornedex.app.ui.adapter.appreciate.AppreciateMultiEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {
    /**
     * 登录
     */
    @POST("/login/sms")
    Call<ObjectModel<LoginResponseBean>> login(@Body LoginRequestBean loginRequestBean);

    /**
     * 一键登录
     */
    @POST("/login/onekey")
    Call<ObjectModel<LoginResponseBean>> oneKeyLogin(@Body LoginRequestBean loginRequestBean);

    /**
     * 第三方账号绑定
     */
    @POST("user/third/bind")
    Call<BaseModel> mineThirdBind(@Body BindBean bindBean);
    /**
     * 第三方账号解绑
     */
    @POST("/user/third/unbind")
    Call<BaseModel> unThirdBind(@Body BindBean bindBean);
    /**
     * 注册或者登录发送验证码
     */
    @POST("/login/send")
    Call<BaseModel> getLoginSmsCode(@Body LoginSmsRequestBean loginSmsRequestBean);

    /**
     * 设置支付密码或者修改支付密码发送验证码
     */
    @POST("/sms/pay/password")
    Call<BaseModel> getSmsPayPassword(@Body LoginSmsRequestBean loginSmsRequestBean);

    /**
     * 绑定手机号发送验证码
     */
    @POST("/sms/bindConfirm")
    Call<BaseModel> smsBindConfirm(@Body LoginSmsRequestBean loginSmsRequestBean);
    /**
     * 首页-自荐
     */
    @GET("/index/self/recommend")
    Call<ArrayModel<Work>> indexSelfRecommend();
    /**
     * 获取首页推荐模块
     */
    @GET("/advises")
    Call<ArrayModel<ModuleItem>> getAdvise(@Query("position") int position);
    /**
     * 获取用户标签分组
     */
    @GET("/userTagData/tagsType")
    Call<ArrayModel<UserStyle>> getUserTagType();
    /**
     * 获取用户已选标签
     */
    @GET("/userTagData/selectByUserId")
    Call<ArrayModel<UserStyle>> getUserSelectTag(@Query("type") int type);
    /**
     * 根据类型获取用户标签
     */
    @GET("/userTagData/selectByType")
    Call<ArrayModel<UserStyle>> getUserTagByType(@Query("type") int type);

    /**
     * 更新用户标签
     */
    @POST("/userTagData/save")
    Call<BaseModel> saveUserTagData(@Body int[] userStyles);

    /**
     * 获取所有音乐风格
     */
    @GET("/common/style/list/v2")
    Call<ArrayModel<StyleHolder>> getStyle();


    /**
     * 任务领域列表
     */
    @GET("/task/spec")
    Call<ObjectModel<TaskSpec>> taskSpec();

    /**
     * 任务详情
     */
    @GET("/task/detail")
    Call<ObjectModel<Task>> taskDetail(@Query("id") int taskId);

    /**
     * 任务列表
     */
    @GET("/task/list")
    Call<ListModel<Task>> getTaskList(@QueryMap Map<String, String> map);

    /**
     * 软删除任务
     */
    @POST("/task/delete")
    Call<BaseModel> taskDelete(@Body Task task);
    /**
     * 任务话题选项（推荐选项）
     */
    @GET("/task/topic")
    Call<ArrayModel<TaskTopic>> taskTopic();
    /**
     * 创建任务
     */
    @POST("/task/create")
    Call<ObjectModel<Task>> taskCreate(@Body Task task);
    /**
     * 我报名的任务
     */
    @GET("/mine/task/apply")
    Call<ListModel<ApplyWork>> mineTaskApply(@QueryMap Map<String, String> map);

    /**
     * 我的任务
     */
    @GET("/mine/task")
    Call<ListModel<Task>> mineTask(@QueryMap Map<String, String> map);


    /**
     * 试唱列表
     */
    @GET("/task/sing/list")
    Call<ListModel<TaskTrySingBean>> taskSingList(@QueryMap Map<String, String> map);


    /**
     * 创建试唱
     */
    @POST("/task/sing/create")
    Call<ObjectModel<TaskTrySingBean>> taskSingCreate(@Body TaskSingCreateRequest billSingCreateRequest);

    /**
     *  试唱增加播放量
     */
    @POST("/task/sing/addPlaysCount")
    Call<ObjectModel<TaskTrySingBean>> taskSingAddPlaysCount(@Body TaskSingCreateRequest billSingCreateRequest);

    /**
     * 快速参与任务
     */
    @POST("/task/apply/quickCreate")
    Call<ObjectModel<TaskApplyBean>> taskApplyQuickCreate(@Body TaskApplyRequest taskApplyRequest);


    /**
     * 取消任务
     */
    @POST("task/cancel")
    Call<BaseModel> taskCancel(@Body GroupAddRequest groupAddRequest);

    /**
     * 参与任务
     */
    @POST("/task/apply")
    Call<ObjectModel<TaskApplyBean>> taskApply(@Body TaskApplyRequest taskApplyRequest);

    /**
     * 接单
     */
    @POST("/task/select")
    Call<ObjectModel<TaskApplyBean>> taskSelect(@Body TaskSelectRequest taskSelectRequest);

    /**
     * 点赞
     */
    @POST("/like/task/create")
    Call<ObjectModel<Like>> likeTaskCreate(@Body Like like);

    /**
     * 评论
     */
    @POST("/comment/task/create")
    Call<ObjectModel<Comment>> commentTaskCreate(@Body Comment comment);

    /**
     * 评论
     */
    @GET("/comment/task/list")
    Call<ListModel<Comment>> commentTaskList(@QueryMap Map<String, String> map);

    /**
     * 已接的任务
     */
    @GET("/task/apply/list")
    Call<ListModel<Work>> taskApplyList(@QueryMap Map<String, String> map);

    /**
     * 我的悬赏作品
     */
    @GET("/mine/works/buy")
    Call<ListModel<Work>> mineWorksBuy(@QueryMap Map<String, String> map);
    /**
     * 我的出售作品
     */
    @GET("/mine/works/sell")
    Call<ListModel<Work>> mineWorksSell(@QueryMap Map<String, String> map);
    /**
     * 我的草稿作品
     */
    @GET("/mine/works/draft")
    Call<ListModel<Work>> mineWorksDraft(@QueryMap Map<String, String> map);
    /**
     * 我的废稿作品
     */
    @GET("/mine/works/recycle")
    Call<ListModel<Work>> mineWorksRecycle(@QueryMap Map<String, String> map);
    /**
     * 我的作品
     */
    @GET("/mine/works")
    Call<ListModel<Work>> mineWorks(@QueryMap Map<String, String> map);
    /**
     * 我的作品详情
     */
    @GET("/mine/work/detail")
    Call<ObjectModel<Work>> mineWorkDetail(@QueryMap Map<String, String> map);

    /**
     * 我的作品软删除
     */
    @POST("/mine/work/delete")
    Call<BaseModel> mineWorkDelete(@Body Work work);
    /**
     * 作品移入废稿箱
     */
    @POST("/mine/work/recycle")
    Call<BaseModel> mineWorkRecycle(@Body Work work);
    /**
     * 设置草稿箱的作品为公开状态
     */
    @POST("/mine/work/up")
    Call<BaseModel> mineWorkUp(@Body Work work);
    /**
     * 设置草稿箱的作品为私密状态
     */
    @POST("/mine/work/down")
    Call<BaseModel> mineWorkDown(@Body Work work);
    /**
     * 设置公开作品为热度推荐状态
     */
    @POST("/mine/work/recommend")
    Call<BaseModel> mineWorkRecommend(@Body Work work);

    /**
     * 置顶作品
     */
    @POST("/mine/work/top")
    Call<BaseModel> mineWorkTop(@Body Work work);
    /**
     * 刷新作品
     */
    @POST("/mine/work/refresh")
    Call<BaseModel> mineWorkRefresh(@Body Work work);

    /**
     * 恢复作品
     */
    @POST("/mine/work/recover")
    Call<BaseModel> mineWorkRecover(@Body Work work);

    /**
     * 搜索用户
     */
    @GET("/search/users")
    Call<ListModel<SearchUser>> searchUsers(@QueryMap Map<String,String> map);

    /**
     * 搜索作品
     */
    @GET("/search/works")
    Call<ListModel<Work>> searchWorks(@QueryMap Map<String,String> map);
    /**
     * 搜索任务
     */
    @GET("/search/tasks")
    Call<ListModel<Task>> searchTasks(@QueryMap Map<String,String> map);
    /**
     * 综合搜索
     */
    @GET("/search/all")
    Call<ObjectModel<SearchData>> searchAll(@QueryMap Map<String,String> map);
    /**
     * 搜索房间
     */
    @GET("/search/mediaRooms")
    Call<ListModel<VoiceRoomBean>> searchMediaRooms(@QueryMap Map<String,String> map);
    /**
     * 搜索群组
     */
    @GET("/search/groups")
    Call<ListModel<Group>> searchGroups(@QueryMap Map<String,String> map);
    /**
     * 热搜推荐
     */
    @GET("/keywords/searchHint")
    Call<ListModel<SearchHotBean>> keywordsSearchHint();

    /**
     * 搜索我的作品
     */
    @GET("/mine/works")
    Call<ListModel<Work>> searchMineWorks(@QueryMap Map<String,String> map);

    /**
     * 搜索我的任务
     */
    @GET("/mine/task")
    Call<ListModel<Task>> searchMineTasks(@QueryMap Map<String,String> map);

    /**
     * 合唱作品列表
     */
    @GET("/music/chorus/list")
    Call<ListModel<SongbookBean>> getMusicChorusList(@QueryMap Map<String,String> map);
    /**
     * 用户已收藏作品列表
     */
    @GET("/interact/works/collect")
    Call<ListModel<Work>> getCollectWorks(@QueryMap Map<String,String> map);
    /**
     * 广场/乐库
     */
    @GET("/plaza/list")
    Call<ListModel<Work>>  getPlazaList(@QueryMap Map<String,String> map);

    /**
     * 翻唱作品详情
     */
    @GET("/music/cover/detail")
    Call<ObjectModel<SongbookBean>> getMusicCoverDetail(@Query("coverId")  int coverId);
    /**
     * 创建翻唱作品
     */
    @POST("/music/cover/release")
    Call<BaseModel> createMusicCover(@Body SongbookBean songbookBean);

    /**
     * 翻唱作品列表
     */
    @GET("/music/cover/list")
    Call<ListModel<SongbookBean>> getMusicCoverList(@QueryMap Map<String,String> map);
    /**
     * 翻唱作品参与中列表
     */
    @GET("/music/cover/same/list")
    Call<ListModel<SongbookBean>> getMusicCoverSameList(@QueryMap Map<String,String> map);
    /**
     * 曲库列表
     */
    @GET("/music/musicLibrary/list")
    Call<ListModel<SongbookBean>> getMusicLibraryList(@QueryMap Map<String,String> map);
    /**
     * 曲库歌曲详情
     */
    @GET("/music/musicLibrary/detail")
    Call<ObjectModel<SongbookBean>> getMusicLibraryDetail(@Query("musicId")  int musicId);
    /**
     * 作品详情
     */
    @GET("/work/detail")
    Call<ObjectModel<Work>> workDetail(@QueryMap Map<String,String> map);
    /**
     * 作品评论列表
     */
    @GET("/comment/work/list")
    Call<ListModel<Comment>> workComments(@QueryMap Map<String,String> map);
    /**
     * 推荐翻唱
     */
    @GET("/work/same/style")
    Call<ArrayModel<Work>> getSameStyleWork(@Query("workId") int workId);
    /**
     * 购买房间靓号
     */
    @POST("/soundCoin/buyRoomNumber")
    Call<ObjectModel<VoiceRoomPrettyNo>> soundCoinBuyRoomNumber(@Body VoiceRoomPrettyNo voiceRoomPrettyNo);
    /**
     * 更新歌词
     */
    @GET("/music/updateLyrics")
    Call<ObjectModel<SongbookBean>> musicUpdateLyrics(@Query("musicId") int musicId);
    /**
     * 更新歌词地址
     */
    @GET("/music/updateLyricUrl")
    Call<ObjectModel<SongbookBean>> musicUpdateLyricUrl(@Query("musicId") int musicId);
    /**
     * 作品点赞
     */
    @POST("/like/work/create")
    Call<ObjectModel<Like>> likeWorkCreate(@Body Like like);

    /**
     * 邀您唱的评论
     */
    @POST("/comment/apply/create")
    Call<ObjectModel<Comment>> commentApplyCreate(@Body Comment comment);

    /**
     * 邀您唱的评论
     */
    @GET("/comment/apply/list")
    Call<ListModel<Comment>> commentApplyList(@QueryMap Map<String,String> map);
    /**
     * 邀您唱点赞
     */
    @POST("/like/apply/create")
    Call<ObjectModel<Like>> likeApplyCreate(@Body Like like);

    /**
     * 大家唱
     */
    @POST("/comment/apply/sing/create")
    Call<ObjectModel<Comment>> commentApplySingCreate(@Body Comment comment);
    /**
     * 大家唱列表
     */
    @GET("/comment/apply/sing/list")
    Call<ListModel<Comment>> commentApplySingList(@QueryMap Map<String,String> map);
    /**
     * 大家唱点赞
     */
    @POST("/like/apply/sing/create")
    Call<ObjectModel<Like>> likeApplySingCreate(@Body Like like);
    /**
     * 作品评论
     */
    @POST("/comment/work/create")
    Call<ObjectModel<Comment>> commentWorkCreate(@Body Comment comment);

    /**
     * 创建对唱（一对多）试唱Request
     */
    @POST("/comment/battleGroup/create")
    Call<ObjectModel<Comment>> commentBattleGroupCreate(@Body Comment comment);
    /**
     * 对唱（一对多）试唱列表Display
     */
    @GET("/comment/battleGroup/list")
    Call<ListModel<Comment>> commentBattleGroupList(@QueryMap Map<String,String> map);
    /**
     * 点赞创建Request
     */
    @POST("/like/battleGroup/create")
    Call<ObjectModel<Like>> likeBattleGroupCreate(@Body Like like);
    /**
     * 取消点赞Request
     */
    @POST("/like/battleGroup/delete")
    Call<ObjectModel<Like>> likeBattleGroupDelete(@Body Like like);
    /**
     * 音乐剧/广播剧
     */
    @POST("/comment/battle/create")
    Call<ObjectModel<Comment>> commentBattleCreate(@Body Comment comment);
    /**
     * 音乐剧/广播剧 列表
     */
    @GET("/comment/battle/list")
    Call<ListModel<Comment>>  commentBattleList(@QueryMap Map<String,String> map);
    /**
     * 音乐剧/广播剧 点赞
     */
    @POST("/like/battle/create")
    Call<ObjectModel<Like>> likeBattleCreate(@Body Like like);
    /**
     * 对唱（一对一）创建和应答
     */
    @POST("/comment/battleChallenge/create")
    Call<ObjectModel<Comment>> commentBattleChallengeCreate(@Body Comment comment);
    /**
     * 对唱（一对一） 列表
     */
    @GET("/comment/battleChallenge/list")
    Call<ListModel<Comment>>  commentBattleChallengeList(@QueryMap Map<String,String> map);
    /**
     * 创建合唱Request（支持对唱、合唱、联唱）
     */
    @POST("/comment/chorus/create")
    Call<ObjectModel<Comment>> commentChorusCreate(@Body Comment comment);
    /**
     * 合唱评论列表Display
     */
    @GET("/comment/chorus/list")
    Call<ListModel<Comment>>  commentChorusList(@QueryMap Map<String,String> map);
    /**
     * 合唱点赞
     */
    @POST("/like/chorus/create")
    Call<ObjectModel<Like>> likeChorusCreate(@Body Like like);
    /**
     * 提交剧照
     */
    @POST("/comment/entertainment/create")
    Call<ObjectModel<Comment>> commentEntertainmentCreate(@Body Comment comment);
    /**
     * 剧照列表
     */
    @GET("/comment/entertainment/list")
    Call<ListModel<Comment>>  commentEntertainmentList(@QueryMap Map<String,String> map);
    /**
     * 剧照点赞
     */
    @POST("/like/entertainmentWork/create")
    Call<ObjectModel<Like>> likeEntertainmentWorkCreate(@Body Like like);
    /**
     * 大家翻
     */
    @POST("/comment/cover/create")
    Call<ObjectModel<Comment>> commentCoverCreate(@Body Comment comment);
    /**
     * 翻唱评论列表
     */
    @GET("/comment/cover/list")
    Call<ListModel<Comment>>  commentCoverList(@QueryMap Map<String,String> map);
    /**
     * 翻唱点赞
     */
    @POST("/like/cover/create")
    Call<ObjectModel<Like>> likeCoverCreate(@Body Like like);
    /**
     * 点歌
     */
    @GET("/karaoke/room/click")
    Call<ObjectModel<KaraokeRoomClickBean>> karaokeRoomClick(@QueryMap Map<String,String> map);
    /**
     * 房间推荐歌曲列表
     */
    @GET("/karaoke/room/recommendedSongs")
    Call<ListModel<KaraokeSongBean>> getKaraokeRoomRecommendedSongs(@QueryMap Map<String,String> map);
    /**
     * 房间最近列表
     */
    @GET("/karaoke/room/recentlySongs")
    Call<ListModel<KaraokeSongBean>> getKaraokeRoomRecentlySongs(@QueryMap Map<String,String> map);
    /**
     * 房间点歌列表
     */
    @GET("/karaoke/room/clicked/list")
    Call<ListModel<KaraokeSongBean>> getKaraokeRoomClickedList(@QueryMap Map<String,String> map);
    /**
     * 房间点歌，置顶
     */
    @GET("/karaoke/room/clicked/top")
    Call<BaseModel> karaokeRoomClickedTop(@QueryMap Map<String,String> map);
    /**
     * 房间点歌，删除
     */
    @GET("/karaoke/room/clicked/delete")
    Call<BaseModel> karaokeRoomClickedDelete(@QueryMap Map<String,String> map);
    /**
     * 房间点歌，按点歌人删除
     */
    @GET("/karaoke/room/clicked/user/deleteAll")
    Call<BaseModel> karaokeRoomClickedUserDeleteAll(@QueryMap Map<String,String> map);
    /**
     * 房间演唱结束
     */
    @GET("/karaoke/room/sing/finished")
    Call<BaseModel> karaokeRoomSingFinished(@Query("clickedId") int clickedId);

    /**
     * 创建/购买 合唱歌曲
     */
    @POST("/music/chorus/create")
    Call<BaseModel> createMusicChorus(@Body SongbookBean songbookBean);
    /**
     * 媒体大厅 房间归属下商品列表
     */
    @GET("/media/room/inApp/product/all")
    Call<ArrayModel<Group>> getMediaRoominAppProductAll(@Query("count") int count);
    /**
     * 房间内购商品列表
     */
    @GET("/media/room/inApp/product/all")
    Call<ArrayModel<ProductAllBean>> mediaRoomInAppProductAll(@Query("platform") int platform);
    /**
     * 热门群组列表
     */
    @GET("/group/hot/list")
    Call<ArrayModel<Group>> getGroupHotList(@Query("count") int count);
    /**
     * 可能喜欢的群组
     */
    @GET("/group/mayLike")
    Call<ArrayModel<Group>> getGroupMayLike(@Query("limit") int limit);
    /**
     * 群组列表
     */
    @GET("/group/list")
    Call<ListModel<Group>> getGroupList(@QueryMap Map<String,String> map);
    /**
     * 加入频道/房间/社群
     */
    @POST("/group/join")
    Call<BaseModel> groupJoin(@Body GroupAddRequest groupAddRequest);
    /**
     * 一键加入房间
     */
    @POST("/group/oneClickJoin")
    Call<BaseModel> oneClickJoinGroup(@Body int[] mediaRooms);
    /**
     * 退出频道/房间/社群
     */
    @POST("/group/exit")
    Call<BaseModel> groupExit(@Body GroupAddRequest groupAddRequest);
    /**
     * 已加入的群组列表
     */
    @GET("/group/joined")
    Call<ListModel<Group>> getGroupJoined(@QueryMap Map<String,String> map);
    /**
     * 我的群组列表
     */
    @GET("/mine/groups")
    Call<ListModel<Group>> getMineGroups(@QueryMap Map<String,String> map);
    /**
     * 群组详情
     */
    @GET("/group/detail")
    Call<ObjectModel<Group>> getGroupDetail(@Query("id") int id);
    /**
     * 群频道动态（社会动态）列表
     */
    @GET("/group/feed/list")
    Call<ListModel<GroupDynamicBean>> getGroupFeedList(@QueryMap Map<String,String> map);
    /**
     * 群频道动态（社会动态）
     */
    @GET("/group/feed/detail")
    Call<ObjectModel<GroupDynamicBean>> groupFeedDetail(@Query("id") int id);
    /**
     * 点赞
     */
    @POST("/like/feed/create")
    Call<ObjectModel<Like>> likeFeedCreate(@Body Like like);
    /**
     * 评论
     */
    @POST("/comment/feed/create")
    Call<ObjectModel<Comment>> commentFeedCreate(@Body Comment comment);
    /**
     * 评论列表
     */
    @GET("/comment/feed/list")
    Call<ListModel<Comment>> commentFeedList(@QueryMap Map<String,String> map);
    /**
     * 群组创建
     */
    @POST("/group/create")
    Call<BaseModel> groupCreate(@Body Group group);
    /**
     * 群频道动态（社会动态）发布
     */
    @POST("/group/feed/create")
    Call<BaseModel> groupFeedCreate(@Body GroupDynamicBean groupDynamicBean);
    /**
     * 创建社会频道主题/群频道主题
     */
    @POST("/subject/create")
    Call<BaseModel> subjectCreate(@Body GroupSubjectCreateBean groupSubjectCreateBean);
    /**
     * 群频道动态（群频主题）列表
     */
    @GET("/group/subject/list")
    Call<ListModel<GroupSubjectBean>> getGroupSubjectList(@QueryMap Map<String,String> map);
    /**
     * 社会或群频道主题列表
     */
    @GET("/subject/list")
    Call<ListModel<GroupSubjectBean>> getSubjectList(@QueryMap Map<String,String> map);

    /** The same list read into the older topic bean. */
    @GET("/subject/list")
    Call<ListModel<SubjectBean>> getSubjectBeanList(@QueryMap Map<String,String> map);
    /**
     * 社会频道或群（社团）频道动态
     */
    @GET("/subject/feeds")
    Call<ListModel<GroupDynamicBean>> subjectFeeds(@QueryMap Map<String,String> map);
    /**
     * 主题详情
     */
    @GET("/subject/detail")
    Call<ObjectModel<GroupSubjectBean>> subjectDetail(@Query("id") int id);
    /**
     * 删除群动态
     */
    @POST("/group/feed/delete")
    Call<BaseModel> groupFeedDelete(@Body GroupDynamicBean groupDynamicBean);
    /**
     * 群组编辑
     */
    @POST("/group/edit")
    Call<BaseModel> groupEdit(@Body Group group);

    /**
     * 举报
     */
    @POST("/report/create")
    Call<BaseModel> reportCreate(@Body FeedBackBean feedBackBean);
    /**
     * 举报选项
     */
    @GET("/report/option")
    Call<ArrayModel<FeedBackBean>> reportOption();
    /**
     * 分享
     */
    @POST("/share/common")
    Call<BaseModel> shareCommon(@Body ShareRequestBean shareRequestBean);

    /**
     * 反馈
     */
    @POST("/feedback/create")
    Call<BaseModel> feedbackCreate(@Body FeedBackBean feedBackBean);
    /**
     * 反馈选项
     */
    @GET("/feedback/option")
    Call<ArrayModel<FeedBackBean>> feedbackOption();
    /**
     * 推荐
     */
    @GET("/recommend/business/list")
    Call<ArrayModel<RecommendDataBean>> recommendBusinessList(@Query("recommendKey") String recommendKey);
    /**
     * 批量用户信息
     */
    @GET("/agora/im/userInfo")
    Call<ArrayModel<AvatarUser>> agoraImUserInfo(@Query("userIds") String userIds);
    /**
     * 创建剧本
     */
    @POST("/screenplay/create")
    Call<BaseModel> screenplayCreate(@Body ScreenplayCreate screenplayCreate);
    /**
     * 获取剧本列表
     */
    @GET("/screenplay/list")
    Call<ListModel<ScreenPlayList>> getScreenPlayList(@QueryMap Map<String,String> map);
    /**
     * 获取配音列表
     */
    @GET("/screenplay/dubbing/list")
    Call<ListModel<ScreenPlayDubbingList>> getScreenPlayDubbingList(@QueryMap Map<String,String> map);
    /**
     * 配音播放量
     */
    @GET("/screenplay/dubbing/addPlaysCount")
    Call<BaseModel> screenplayDubbingAddplayCount(@Query("id") int id);

    /**
     * 剧本详情
     */
    @GET("/screenplay/detail")
    Call<ObjectModel<ScreenPlayList>> screenplayDetail(@Query("id") int id);
    /**
     * 获取剧本标签
     */
    @GET("/screenplay/tag/list")
    Call<ObjectModel<List<ScreenTag>>> getScreenTagList();
    /**
     * 配音详情
     */
    @GET("/screenplay/dubbing/detail")
    Call<ObjectModel<ScreenPlayDubbingList>> screenplayDubbingDetail(@Query("id") int id);
    /**
     * 发布剧本配音
     */
    @POST("/screenplay/create/dubbing")
    Call<ObjectModel<ScreenPlayDubbingList>> screenplayCreateDubbing(@Body ScreenPlayDubbingList screenPlayList);
    /**
     * 媒体大厅房间积分排行榜
     */
    @GET("/media/room/gift/leaderboard/publicList")
    Call<ListModel<VoiceRoomRankBean>> mediaRoomGiftLeaderBoardPublicList(@QueryMap Map<String,String> map);
    /**
     * 获取声网rtm token
     */
    @GET("/agora/user/rtm/token")
    Call<ObjectModel<AgoraTokenBean>> agoraUserRtmToken();
    /**
     * 获取声网rtc token（加入频道前必须调用获取）
     */
    @GET("/agora/user/token")
    Call<ObjectModel<AgoraTokenBean>> agoraUserToken(@Query("channel") String channel,@Query("roleId") int roleId);
    /**
     * 创建翻唱评论
     */
    @POST("/comment/cover/create")
    Call<ObjectModel<Comment>> createCoverComment(@Body Comment comment);
    /**
     * 创建合唱评论
     */
    @POST("/comment/chorus/create")
    Call<ObjectModel<Comment>> createChorusComment(@Body Comment comment);
    /**
     * 获取合唱评论列表
     */
    @GET("/comment/chorus/list")
    Call<ListModel<Comment>> getChorusCommentList(@QueryMap Map<String,String> map);

    /**
     * 获取翻唱评论列表
     */
    @GET("/comment/cover/list")
    Call<ListModel<Comment>> getCoverCommentList(@QueryMap Map<String,String> map);
    /**
     * 礼物列表
     */
    @GET("/media/room/gift/list")
    Call<ListModel<VoiceRoomGiftBean>> mediaRoomGiftList(@QueryMap Map<String,String> map);
    /**
     * 房间内用户资料卡
     */
    @GET("/media/room/gift/dataCard/info")
    Call<ObjectModel<VoiceRoomUserInfo>> mediaRoomGiftDataCardInfo(@Query("roomId") int roomId,@Query("userId") String userId);

    /**
     * 充值
     */
    @POST("/soundCoin/recharge")
    Call<ObjectModel<OrderInfo>> soundCoinRecharge(@Body OrderInfo orderInfo);
    /**
     *微信充值服务端包装，返回wxpay 调起支付方式参数
     */
    @POST("/wxpay/app")
    Call<ObjectModel<String>> wxpayApp(@Body OrderInfo orderInfo);
    /**
     * 支付宝支付，返回调起支付参数
     */
    @POST("/alipay/app")
    Call<ObjectModel<String>> alipayApp(@Body OrderInfo orderInfo);
    /**
     * 余额支付
     */
    @POST("/balance/pay")
    Call<ObjectModel<String>> balanceApp(@Body OrderInfo orderInfo);
    /**
     * 获取视频列表
     */
    @GET("/video/list")
    Call<ListModel<AppreciateMultiEntity>>  getVideoList(@Query("contentId") int contentId,@Query("current")int current,@Query("pageSize")int pageSize);
    /**
     * 最新分成用户
     */
    @GET("/income/list/latest")
    Call<ArrayModel<IncomeLatestUser>>  incomeListLatest();

    /**
     * 房间详情
     */
    @GET("/media/room/detail")
    Call<ObjectModel<VoiceRoomBean>> mediaRoomDetail(@Query("id") int roomId);
    /**
     * 房间列表
     */
    @GET("/media/room/list")
    Call<ListModel<VoiceRoomBean>> mediaRoomList(@QueryMap Map<String,String> map);
    /**
     * 随机房间
     */
    @GET("/media/room/random")
    Call<ObjectModel<VoiceRoomBean>> mediaRoomRandom();
    /**
     * 钱包金额
     */
    @GET("/balance/mine")
    Call<ObjectModel<Double>> getBalanceMine();
    /**
     * 钱包明细
     */
    @GET("/balance/records")
    Call<ListModel<BalanceRecordBean>> getBalanceRecords(@QueryMap Map<String,String> map);
    /**
     * 退出房间
     */
    @POST("/media/room/exitRoom/select")
    Call<ObjectModel<VoiceRoomExitBean>> mediaRoomExitRoomSelect(@Body VoiceRoomRequest voiceRoomRequest);
    /**
     * 声币记录
     */
    @GET("/soundCoin/record")
    Call<ListModel<SoundCoinRecord>> getSoundCoinRecord(@Query("type") int type,@QueryMap Map<String,String> map);
    /**
     * 获取歌单评论列表
     */
    @GET("/comment/songList/list")
    Call<ListModel<Comment>> commentSongList(@QueryMap Map<String,String> map);
    /**
     * 歌单点赞
     */
    @POST("/like/songList/create")
    Call<ObjectModel<Like>> likeSongListCreate(@Body Like like);
    /**
     * 悬赏评论
     */
    @POST("/comment/reward/create")
    Call<ObjectModel<Comment>> commentRewardCreate(@Body Comment comment);
    /**
     * 配音评论
     */
    @POST("/comment/dubbing/create")
    Call<ObjectModel<Comment>> commentDubbingCreate(@Body Comment comment);
    /**
     * 获取配音评论列表
     */
    @GET("/comment/dubbing/list")
    Call<ListModel<Comment>> commentDubbingList(@QueryMap Map<String,String> map);
    /**
     * 配音点赞
     */
    @POST("/like/dubbing/create")
    Call<ObjectModel<Like>> likeDubbingCreate(@Body Like like);

    /**
     * 分成用户列表
     */
    @GET("/income/list")
    Call<ArrayModel<IncomeUser>>  incomeList(@Query("workId")int workId);
    /**
     * 创建分成用户
     */
    @POST("/income/create")
    Call<BaseModel>  incomeCreate(@Body IncomeUser incomeUser);
    /**
     * 获取分成者余额
     */
    @GET("/income/balance")
    Call<ObjectModel<Double>>  incomeBalance(@Query("workId")  int workId);
    /**
     * 获取所有预定义收益角色
     */
    @GET("/income/role/extra")
    Call<ArrayModel<String>> incomeRoleExtra();
    /**
     * 根据手机号查找用户
     */
    @GET("/income/user/find")
    Call<ObjectModel<IncomeUser>>  incomeUserFind(@Query("phone")  String phone);
    /**
     * 编辑分成用户
     */
    @POST("/income/edit")
    Call<BaseModel> incomeEdit(@Body IncomeUser incomeUser);
    /**
     * 删除分成用户
     */
    @POST("/income/delete")
    Call<BaseModel> incomeDelete(@Body IncomeUser incomeUser);
    /**
     * 余额提现
     */
    @POST("/balance/withdraw")
    Call<BaseModel> balanceWithdraw(@Body WithdrawBean withdrawBean);
    /**
     * 获取用户认证列表
     */
    @GET("/user/certify/list")
    Call<ArrayModel<UserCertify>> getCertifyList();
    /**
     *  活动列表
     */
    @GET("/activity/list")
    Call<ListModel<ActiveBean>> getActivityList(@QueryMap Map<String,String> map);
    /**
     * 评论点赞创建
     */
    @POST("/like/comment/create")
    Call<ObjectModel<Like>> likeCommentCreate(@Body Like like);
    /**
     * 取消点赞
     */
    @POST("/like/delete")
    Call<ObjectModel<Like>> likeDelete(@Body Like like);
    /**
     * 获取一个文章详情
     */
    @GET("/article/detail")
    Call<ObjectModel<ArticleBean>> getArticle(@Query("id") int id);

    /**
     * 获取用户详情
     */
    @GET("/user/getUserInfo")
    Call<ObjectModel<AvatarUser>> getAvatarInfo(@Query("userId") int userId);
    /**
     * 获取用户评论列表
     */
    @GET("/comment/user/list")
    Call<ListModel<Comment>> commentUserList(@QueryMap Map<String,String> map);
    /**
     * 获取作品评论列表
     */
    @GET("/comment/work/list")
    Call<ListModel<Comment>> commentWorkList(@QueryMap Map<String,String> map);
    /**
     * 获取学唱评论列表
     */
    @GET("/comment/learnWork/list")
    Call<ListModel<Comment>> commentLearnWorkList(@QueryMap Map<String,String> map);
    /**
     * 获取我的评论列表
     */
    @GET("/comment/mine/list")
    Call<ListModel<Comment>> commentMineList(@QueryMap Map<String,String> map);
    /**
     * 获取悬赏评论列表
     */
    @GET("/comment/reward/list")
    Call<ListModel<Comment>> commentRewardList(@QueryMap Map<String,String> map);
    /**
     * 我的奖品列表
     */
    @GET("/mine/prize")
    Call<ListModel<PrizeBean>> getMinePrize(@QueryMap Map<String,String> map);
    /**
     * 删除评论
     */
    @POST("/comment/delete")
    Call<BaseModel> commentDelete(@Body Comment comment);
    /**
     * 积分记录
     */
    @GET("/integral/list")
    Call<ListModel<IntegralBean>> getIntegralList(@QueryMap Map<String,String> map);
    /**
     * 获取我的关注列表
     */
    @GET("/mine/follow")
    Call<ListModel<FollowUserBean>> getMineFollow(@QueryMap Map<String,String> map);
    /**
     *  获取我的粉丝列表
     */
    @GET("/mine/fans")
    Call<ListModel<FollowUserBean>> getMineFans(@QueryMap Map<String,String> map);
    /**
     *  创建关注信息
     */
    @POST("/user/follow")
    Call<ObjectModel<FollowUserBean>> userFollow(@Body FollowUserBean followUserBean);
    /**
     * 取消关注
     */
    @POST("/user/follow/cancel")
    Call<BaseModel> userFollowCancel(@Body FollowUserBean followUserBean);
    /**
     * 重新翻唱作品
     */
    @POST("/work/resing")
    Call<BaseModel> workResing(@Body Work work);
    /**
     * 获取重新翻唱的作品列表
     */
    @GET("/work/resing/list")
    Call<ListModel<Work>> workSingList(@QueryMap Map<String,String> map);
    /**
     * 项目和收益列表
     */
    @GET("/income/find")
    Call<ListModel<WorkPublication>> getIncomeFind(@QueryMap Map<String,String> map);
    /**
     * 用户评论
     */
    @POST("/comment/user/create")
    Call<ObjectModel<Comment>> commentUserCreate(@Body Comment comment);
    /**
     *  收藏特定作品
     */
    @POST("/work/collect")
    Call<ObjectModel<InteractWork>> workCollect(@Body InteractWork interactWork);
    /**
     *  取消收藏特定作品
     */
    @POST("/work/collect/cancel")
    Call<BaseModel> workCollectCancel(@Body InteractWork interactWork);
    /**
     *  学唱作品评论
     */
    @POST("/comment/learnWork/create")
    Call<ObjectModel<Comment>> commentLearnWorkCreate(@Body Comment comment);
    /**
     *  学唱作品点赞
     */
    @POST("/like/learnWork/create")
    Call<ObjectModel<Like>> likeLearnWorkCreate(@Body Like like);
    /**
     *  个人实名认证
     */
    @POST("/easySign/individualAuth")
    Call<ObjectModel<individualAuthBean>> individualAuth(@Body individualAuthRequest individualAuthRequest);
    /**
     * 房间分类列表
     */
    @GET("/media/room/category/all")
    Call<ArrayModel<VoiceRoomType>> mediaRoomCategoryAll();
    /**
     * 我的美丽号
     */
    @GET("/media/room/prettyNumber/mine")
    Call<ListModel<VoiceRoomPrettyNo>> mediaRoomPrettyNumberMine(@QueryMap Map<String,String> map);
    /**
     * 所有美丽号
     */
    @GET("/media/room/prettyNumber/all")
    Call<ListModel<VoiceRoomPrettyNo>> mediaRoomPrettyNumberAll(@QueryMap Map<String,String> map);
    /**
     * 购买房间背景
     */
    @POST("/soundCoin/buyBackground")
    Call<BaseModel> soundCoinBuyBackground(@Body VoiceRoomBg voiceRoomBg);
    /**
     * 我的背景列表
     */
    @GET("/media/room/background/mine")
    Call<ListModel<VoiceRoomBg>> mediaRoomBackgroundMine(@QueryMap Map<String,String> map);
    /**
     * 全部背景列表
     */
    @GET("/media/room/background/all")
    Call<ListModel<VoiceRoomBg>> mediaRoomBackgroundAll();
    /**
     * 等级信息
     */
    @GET("/media/room/grade/getConsumption/info")
    Call<ObjectModel<GetConsumptionInfo>> mediaRoomGradeGetConsumptionInfo();
    /**
     * 评分项列表
     */
    @GET("/media/room/grade/items/select")
    Call<ArrayModel<GradeItemsSelectBean>> mediaRoomGradeItemsSelect(@Query("mediaRoomId") int mediaRoomId);
    /**
     * 创建评分项
     */
    @POST("/media/room/grade/items/create")
    Call<ArrayModel<GradeItemsCreateBean>> mediaRoomGradeItemsCreate(@Body GradeItemsCreate gradeItemsCreate);
    /**
     * 计分板
     */
    @GET("/media/room/grade/scoreboard")
    Call<ArrayModel<ScoreboardBean>> mediaRoomGradeScoreboard(@Query("mediaRoomId") int mediaRoomId);
    /**
     * An overload of the scoreboard call with the same path and the fixed mediaRoomId, plus any
     * extra query pairs from the map. Retrofit appends parameters in declaration order, then the
     * map in its iteration order. For example, room 7 with a map holding x=1 requests
     * /media/room/grade/scoreboard?mediaRoomId=7&x=1. Map entries are added, not merged, so a map
     * that also holds mediaRoomId sends that key twice. The map and its keys and values must be
     * non-null, or Retrofit rejects the call before sending.
     */
    @GET("/media/room/grade/scoreboard")
    Call<ArrayModel<ScoreboardBean>> mediaRoomGradeScoreboard(@Query("mediaRoomId") int mediaRoomId, @QueryMap Map<String, String> map);
    /**
     * 设置禁言
     */
    @POST("/media/room/set/allowTalk")
    Call<BaseModel> mediaRoomSetAllowTalk(@Body AllowTalkBean allowTalkBean);
    /**
     * 默认房间公告列表
     */
    @GET("/media/room/notice/default/list")
    Call<ArrayModel<VoiceRoomNotice>> mediaRoomNoticeDefaultList(@Query("roomId") int roomId);
    /**
     * 默认标签列表
     */
    @GET("/media/room/label/all")
    Call<ArrayModel<VoiceRoomLabel>> mediaRoomLabelAll();
    /**
     * 房间置顶
     */
    @GET("/media/room/top")
    Call<BaseModel> mediaRoomTop(@Query("roomId") int roomId);
    /**
     * 评分记录
     */
    @GET("/media/room/grade/record/select")
    Call<ArrayModel<GradeItemsSelectBean>> mediaRoomGradeRecordSelect(@Query("mediaRoomId") int mediaRoomId,@Query("toUserId") int toUserId);

    /**
     * 创建房间
     */
    @POST("/media/room/create")
    Call<ObjectModel<VoiceRoomBean>> mediaRoomCreate(@Body VoiceRoomBean voiceRoomBean);

    /**
     * 设置房间公告
     */
    @POST("/media/room/set/notice")
    Call<BaseModel> mediaRoomSetNotice(@Body RoomNoticeSetRequest roomNoticeSetRequest);

    /**
     * 获取在线用户列表
     */
    @GET("/media/room/onlineUsers")
    Call<ArrayModel<VoiceRoomUser>> mediaRoomOnlineUsers(@Query("roomId") int roomId);
    /**
     * 触发评分
     */
    @POST("/media/room/grade/trigger")
    Call<ObjectModel<TriggerBean>> mediaRoomGradeTrigger(@Body GradeTrigger gradeTrigger);

    /**
     * 房间黑名单
     */
    @GET("/media/room/blackList")
    Call<ArrayModel<AvatarUser>> mediaRoomBlackList(@Query("channelId") String channelId);
    /**
     * 添加房管
     */
    @POST("/media/room/admin/set")
    Call<BaseModel> mediaRoomAdminSet(@Body VoiceRoomRequest voiceRoomRequest);
    /**
     * 取消房管
     */
    @POST("/media/room/admin/cancel")
    Call<BaseModel> mediaRoomAdminCancel(@Body VoiceRoomRequest voiceRoomRequest);
    /**
     * 在线的已关注用户
     */
    @GET("/media/room/onlineUser/followed")
    Call<ArrayModel<VoiceRoomUser>> mediaRoomOnlineUserFollowed(@Query("channelId") String channelId);
    /**
     * 收到的礼物记录
     */
    @GET("/media/room/gift/received/list")
    Call<ListModel<GiftListRecord>> mediaRoomGiftReceivedList(@Query("userId") int userId,@QueryMap Map<String,String> paramsMap);
    /**
     * 送出的礼物记录
     */
    @GET("/media/room/gift/send/list")
    Call<ListModel<GiftListRecord>> mediaRoomGiftSendList(@Query("userId") int userId,@QueryMap Map<String,String> paramsMap);
    /**
     * 送礼物
     */
    @POST("/media/room/gift/send")
    Call<BaseModel> mediaRoomGiftSend(@Body GiftSendBean giftSendBean);

    /**
     * 编辑作品
     */
    @POST("/work/edit")
    Call<ObjectModel<Work>> workEdit(@Body Work work);
    /**
     * 更换绑定手机号
     */
    @POST("/user/phone/update")
    Call<BaseModel>  submitPhone(@Body LoginRequestBean loginRequestBean);
    /**
     * 短信验证修改手机号
     */
    @POST("/sms/phone/update")
    Call<BaseModel>  phoneUpdate(@Body LoginRequestBean loginRequestBean);

    /**
     * 设置钱包支付密码
     */
    @POST("/user/pay/password/set")
    Call<BaseModel>  userPayPasswordSet(@Body LoginRequestBean loginRequestBean);

    /**
     * 修改用户信息
     */
    @POST("/mine/info/update")
    Call<BaseModel>  userUpdate(@Body User user);

    /**
     * 修改个人音频信息
     */
    @POST("/user/sound/update")
    Call<BaseModel>  userSoundUpdate(@Body UserUpdateRequest request);

    /**
     * 修改个人背景信息
     */
    @POST("/mine/background/update")
    Call<BaseModel>  mineBackgroundUpdate(@Body User user);
    /**
     * 用户昵称更新
     */
    @POST("/user/nickname/update")
    Call<BaseModel>  userNicknameUpdate(@Body UserUpdateRequest request);
    /**
     * 用户简介更新
     */
    @POST("/user/introduce/update")
    Call<BaseModel>  userIntroduceUpdate(@Body UserUpdateRequest request);
    /**
     * 用户头像更新
     */
    @POST("/user/avatar/update")
    Call<BaseModel>  userAvatarUpdate(@Body UserUpdateRequest request);
    /**
     * 创建用户资源
     */
    @POST("/user/resource/create")
    Call<ObjectModel<Resource>>  createResource(@Body Resource resource);
    /**
     * 编辑用户资源
     */
    @POST("/user/resource/edit")
    Call<ObjectModel<Resource>>  editResource(@Body Resource resource);
    /**
     * 删除用户资源
     */
    @POST("/user/resource/delete")
    Call<BaseModel>  deleteResource(@Body Resource resource);
    /**
     * 我的信息
     */
    @GET("/mine/info")
    Call<ObjectModel<User>> mineInfo();

    /**
     * TA的信息
     */
    @GET("/they/info")
    Call<ObjectModel<User>> getTheyInfo(@Query("userId") int userId);
    /**
     * 获取认证信息
     */
    @GET("/user/certify/info")
    Call<ObjectModel<UserCertify>> getCertifyInfo(@Query("type") int type);
    /**
     * 用户实名认证
     */
    @POST("/user/certify")
    Call<BaseModel>  userCertify(@Body UserCertify certify);
    /**
     * 协议签署
     */
    @POST("/easySign/eventCertApply")
    Call<ObjectModel<CertBean>> easySignEventCertApply (@Body CertRequestBean certRequestBean);
    /**
     * 删除合同
     */
    @GET("/contract/delete")
    Call<BaseModel> contractDelete(@Query("id") int id);
    /**
     * 合同详情
     */
    @GET("/contract/detail")
    Call<ObjectModel<ContractListBean>> contractDetail(@Query("id") int id);
    /**
     * 我的合同列表
     */
    @GET("/contract/list/mine")
    Call<ListModel<ContractListBean>> contractListMine(@QueryMap Map<String,String> map);
    /**
     * 签署合同
     */
    @POST("/contract/sign")
    Call<BaseModel> contractSign(@Body ContractListBean contractListBean);
    /**
     * 上传风险账户
     */
    @POST("/danger/user/create")
    Call<BaseModel> dangerUserCreate(@Body BlackUserRequest blackUserRequest);

    /**
     * 解除风险账户
     */
    @POST("/danger/user/cancel")
    Call<BaseModel> dangerUserCancel(@Body BlackUserRequest blackUserRequest);
    /**
     * 接入米链获取玩家证书
     */
    @GET("/milian/certificate/get")
    Call<ObjectModel<String>> getMilianCertificate(@Query("registerId") String registerId);
    /**
     * 接入米链注册米链 id
     */
    @POST("/milian/register")
    Call<BaseModel> milianRegister(@Body MilianRequest milianRequest);

    /**
     * 创建米链证书
     */
    @POST("/milian/certificate/create")
    Call<BaseModel> createMilianCertificate(@Body MilianRequest milianRequest);
    /**
     * 乐手列表
     */
    @GET("/musician/list")
    Call<ListModel<MusicianBean>> musicianList(@QueryMap Map<String,String> map);
    /**
     * 乐手详情
     */
    @GET("/musician/detail")
    Call<ObjectModel<MusicianBean>>  musicianDetail(@Query("id") int id);

    /**
     * 乐手风格列表
     */
    @GET("/musician/style/list")
    Call<ArrayModel<MusicianRoleBean>> musicianStyleList();
    /**
     * 乐手角色列表
     */
    @GET("/musician/role/list")
    Call<ArrayModel<MusicianRoleBean>> musicianRoleList();
    /**
     * 乐手关注
     */
    @POST("/musician/follow")
    Call<BaseModel>  musicianFollow(@Body MusicianBean musicianBean);
    /**
     * 取消乐手关注
     */
    @POST("/musician/follow/cancel")
    Call<BaseModel>  musicianFollowCancel(@Body MusicianBean musicianBean);
    /**
     * 提交乐手认证
     */
    @POST("/musician/certify")
    Call<BaseModel>  musicianCertify(@Body MusicianAuthenticationRequest musicianAuthenticationRequest);
    /**
     * 乐手动态
     */
    @GET("/musician/works")
    Call<ListModel<MusicianWork>>  musicianWorks(@QueryMap Map<String,String> map);

    /**
     * 开启/关闭评分
     */
    @POST("/media/room/grade/openClose")
    Call<BaseModel>  mediaRoomGradeOpenClose(@Body GradeOpenClose gradeOpenClose);

    /**
     * 通知列表
     */
    @GET("/notice/list")
    Call<ListModel<Notice>> noticeList(@QueryMap Map<String,String> map);
    /**
     * 欣赏作品点赞
     */
    @POST("/like/admireWork/create")
    Call<ObjectModel<Like>>  likeAdmireWorkCreate(@Body Like like);
    /**
     * 欣赏点赞
     */
    @POST("/like/admire/create")
    Call<ObjectModel<Like>>  likeAdmireCreate(@Body Like like);

    /**
     * 视频评论创建
     */
    @POST("/comment/video/create")
    Call<ObjectModel<Comment>>  commentAdmireCreate(@Body Comment comment);
    /**
     * 删除通知
     */
    @POST("/notice/delete")
    Call<BaseModel>  noticeDelete(@Body Notice notice);
    /**
     * 视频评论列表
     */
    @GET("/comment/video/list")
    Call<ListModel<Comment>> commentAdmireList(@QueryMap Map<String,String> map);

    /**
     * 快速发布作品
     */
    @POST("/work/quickCreate")
    Call<ObjectModel<Work>>  workQuickCreate(@Body WorkQuickPublishRequest workQuickPublishRequest);
    /**
     * 发布作品
     */
    @POST("/work/create")
    Call<ObjectModel<Work>>  workCreate(@Body Work workPublish);

    // ---- Older names the screens call that have no endpoint above ----

    /** The options of the profile setup: the roles, and the styles with their children. */
    @GET("/common/roleAndStyle")
    Call<ObjectModel<StyleAndRoleHolder>> roleAndStyleGet();

    /** The roles that can be chosen, as style groups. */
    @GET("/common/role/list")
    Call<ArrayModel<StyleHolder>> roleList();

    /** The rank tags offered at sign-up (type 1 for men, 2 for women). */
    @GET("/user/rankTags")
    Call<ArrayModel<RankTag>> userRankTags(@Query("type") String type);

    /** The signed-in user's chosen roles and styles. */
    @GET("/mine/roleAndStyle")
    Call<ObjectModel<StyleAndRole>> mineRoleAndStyle();

    /**
     * Posts the whole StyleAndRole bean to save both roles and styles in one request. The
     * converter serializes every field the bean holds, so fields left set from an earlier
     * mineRoleAndStyle read are sent too. The reply is read as a bare CreateModel with no typed
     * payload, so the caller learns only what that wrapper reports and must re-read
     * mineRoleAndStyle to see the stored result.
     */
    @POST("/mine/roleAndStyle/set")
    Call<CreateModel> roleAndStyleSet(@Body StyleAndRole styleAndRole);

    /**
     * Uses the same StyleAndRole body type as roleAndStyleSet but posts to the role-only path.
     * Whatever style fields the bean carries still go into the body, because serialization does
     * not depend on the path.
     */
    @POST("/mine/role/set")
    Call<CreateModel> userRoleSet(@Body StyleAndRole styleAndRole);

    /**
     * The style-only counterpart of userRoleSet, again taking the full StyleAndRole bean and
     * answering with a CreateModel.
     */
    @POST("/mine/style/set")
    Call<CreateModel> userStyleSet(@Body StyleAndRole styleAndRole);

    /** The first-run profile (with phone and place) on the endpoint of userUpdate(User). */
    @POST("/mine/info/update")
    Call<CreateModel> userUpdate(@Body UserRequest userRequest);

    /**
     * A like on an album, posting the same Like body shape as the other like endpoints. Only the
     * path tells the backend the target kind. The reply is parsed as an ObjectModel of Like,
     * matching likeWorkCreate and its siblings.
     */
    @POST("/like/album/create")
    Call<ObjectModel<Like>> albumLikeCreate(@Body Like like);

    /**
     * A like on a reward, with the same Like body and reply type as albumLikeCreate. Only the
     * /like/reward path differs.
     */
    @POST("/like/reward/create")
    Call<ObjectModel<Like>> rewardLikeCreate(@Body Like like);

    /**
     * Reads the comments of an album. The map supplies every query key, because this method fixes
     * none, and the reply is a ListModel of Comment like the other comment list calls.
     */
    @GET("/comment/album/list")
    Call<ListModel<Comment>> commentAlbumList(@QueryMap Map<String, String> map);

    /**
     * Posts an album comment. Unlike most comment create calls here, which return ObjectModel of
     * Comment, this one parses the reply as a bare CreateModel. A caller that wants the new
     * comment must fetch it again, for example through commentAlbumList.
     */
    @POST("/comment/album/create")
    Call<CreateModel> createAlbumComment(@Body Comment comment);

    /**
     * Creates a subject under a group by posting a SubjectRequest to /group/subject/create. This
     * is a separate path and body type from subjectCreate, which posts a GroupSubjectCreateBean to
     * /subject/create.
     */
    @POST("/group/subject/create")
    Call<CreateModel> createSubject(@Body SubjectRequest subjectRequest);

    /**
     * Targets the same /comment/delete path as commentDelete, but as a GET with the id in the
     * query instead of a POST with a Comment body. Comment 42 becomes /comment/delete?id=42. The
     * reply is a CreateModel, not BaseModel.
     */
    @GET("/comment/delete")
    Call<CreateModel> getDelComment(@Query("id") int id);

    /**
     * Deletes an interaction record by id, sent as a GET query parameter. For example, id 5
     * requests /interact/delete?id=5.
     */
    @GET("/interact/delete")
    Call<CreateModel> getInteractDel(@Query("id") int id);

    /**
     * Posts a PrizeBean to claim a prize. It uses the same bean type as setDeliveryAddress, so
     * whichever fields the caller has filled are all serialized into the body.
     */
    @POST("/mine/prize/receive")
    Call<CreateModel> getReceive(@Body PrizeBean prizeBean);

    /**
     * Posts the same PrizeBean to the prize address path. Only the path separates this from
     * getReceive, so the address fields must be filled on the bean before the call.
     */
    @POST("/mine/prize/address")
    Call<CreateModel> setDeliveryAddress(@Body PrizeBean prizeBean);

    /**
     * Reads balance records from /balance/records2 into RecordsBean. This is separate from
     * getBalanceRecords, which reads /balance/records into BalanceRecordBean. The two reply types
     * are distinct classes and cannot be swapped.
     */
    @GET("/balance/records2")
    Call<ListModel<RecordsBean>> getRecords2(@QueryMap Map<String, String> map);

    /**
     * Lists tasks from /mine/task/applied as Task items. This differs from mineTaskApply, whose
     * /mine/task/apply reply is parsed as ApplyWork.
     */
    @GET("/mine/task/applied")
    Call<ListModel<Task>> mineTaskApplied(@QueryMap Map<String, String> map);

    /**
     * Lists interacted works as InteractWorkBean, under the same /interact prefix that
     * getCollectWorks reads with its collect suffix into Work.
     */
    @GET("/interact/works")
    Call<ListModel<InteractWorkBean>> interactWorks(@QueryMap Map<String, String> map);

    /**
     * Fetches the index JSON and parses it directly into IndexJson, with no ObjectModel or other
     * wrapper around it. The converter therefore expects the reply's top level to match
     * IndexJson's fields.
     */
    @GET("/index/json")
    Call<IndexJson> getIndexJson();

    /**
     * Like getIndexJson, the reply is read straight into CircleJson with no wrapper model.
     */
    @GET("/circle/json")
    Call<CircleJson> getCircleJson();

    /**
     * Reads the reward JSON directly into RewardJson, again without a wrapper.
     */
    @GET("/reward/json")
    Call<RewardJson> getRewardJson();

    /**
     * Reads the originality JSON directly into OriginalityJson, unwrapped like the other /json
     * calls above.
     */
    @GET("/originality/json")
    Call<OriginalityJson> getOriginalityJson();

    /**
     * Takes no parameters and returns one PointsTotalBean in an ObjectModel. It is a summary
     * value, separate from the itemized getIntegralList records.
     */
    @GET("/integral/total")
    Call<ObjectModel<PointsTotalBean>> getIntegralTotal();

    /**
     * Despite its method name, this call reads /mine/invite/users and parses the reply as a
     * ListModel of MineInviteUser.
     */
    @GET("/mine/invite/users")
    Call<ListModel<MineInviteUser>> getOfflineRecommendUsers(@QueryMap Map<String, String> map);

    /**
     * Lists the albums attached to a subject. Every filter, including which subject, must come
     * through the map, because no key is fixed here.
     */
    @GET("/subject/albums")
    Call<ListModel<GroupAlbum>> getSubjectAlbums(@QueryMap Map<String, String> map);

    /**
     * Reads a subject from /subject/info into SubjectBean, with all keys supplied by the map. This
     * differs from subjectDetail, which sends a single id to /subject/detail and returns
     * GroupSubjectBean.
     */
    @GET("/subject/info")
    Call<ObjectModel<SubjectBean>> getSubjectDetail(@QueryMap Map<String, String> map);

    /**
     * Reads one album by id. For example, id 8 requests /group/album/detail?id=8, and the reply is
     * an ObjectModel of GroupAlbum.
     */
    @GET("/group/album/detail")
    Call<ObjectModel<GroupAlbum>> getAlbumDetail(@Query("id") int id);

    /**
     * Lists group albums as a ListModel of GroupAlbum, using whatever query keys the caller places
     * in the map.
     */
    @GET("/group/album/list")
    Call<ListModel<GroupAlbum>> groupAlbum(@QueryMap Map<String, String> map);

    /**
     * Posts a full GroupAlbum bean to create an album. The reply is a bare CreateModel, so the new
     * album's details come only from a later groupAlbum or getAlbumDetail call.
     */
    @POST("/group/album/create")
    Call<CreateModel> groupAlbumCreate(@Body GroupAlbum groupAlbum);

    /**
     * Deletes an album by posting a RequestId body. The id travels inside the JSON body, not in
     * the query string as it does for getAlbumDetail.
     */
    @POST("/group/album/delete")
    Call<CreateModel> groupAlbumDelete(@Body RequestId requestId);

    /**
     * Uses the same RequestId body as groupAlbumDelete but the item path, so here the id names one
     * item in an album rather than the album.
     */
    @POST("/group/album/item/delete")
    Call<CreateModel> groupAlbumDeleteItem(@Body RequestId requestId);

    /**
     * The Java parameter is named groupId, but the query key is "id". Group 12 therefore requests
     * /group/counter?id=12, and renaming the parameter does not change what is sent.
     */
    @GET("/group/counter")
    Call<ObjectModel<GroupCounter>> groupCounter(@Query("id") int groupId);

    /**
     * Dismisses a group identified by the RequestId body, and answers with a CreateModel.
     */
    @POST("/group/dismiss")
    Call<CreateModel> groupDismiss(@Body RequestId requestId);

    /**
     * Lists group members as GroupMember items. The group and any other filter come from the map.
     */
    @GET("/group/member")
    Call<ListModel<GroupMember>> groupMember(@QueryMap Map<String, String> map);

    /**
     * The same GroupMember reply type as groupMember, read from the /group/member/new path.
     */
    @GET("/group/member/new")
    Call<ListModel<GroupMember>> groupNewMember(@QueryMap Map<String, String> map);

    /**
     * Posts a RequestId to the member pass path. The id refers to whatever that endpoint expects,
     * in the same body shape used by groupThrowOut.
     */
    @POST("/group/member/pass")
    Call<CreateModel> groupPass(@Body RequestId requestId);

    /**
     * Shares the RequestId body and CreateModel reply with groupPass. Only the path differs, so
     * passing the wrong id type is not caught on the client.
     */
    @POST("/group/member/throwOut")
    Call<CreateModel> groupThrowOut(@Body RequestId requestId);

    /**
     * Posts a RequestId to the reward putOn path. Its pair, groupRewardTakeOff, uses the identical
     * body shape.
     */
    @POST("/group/reward/putOn")
    Call<CreateModel> groupRewardPuton(@Body RequestId requestId);

    /**
     * The reverse path of groupRewardPuton, with the same RequestId body and CreateModel reply.
     */
    @POST("/group/reward/takeOff")
    Call<CreateModel> groupRewardTakeOff(@Body RequestId requestId);

    /**
     * Takes a query map but parses the reply as an ArrayModel, not a ListModel like the other
     * map-driven list calls. The converter therefore expects the array wrapper shape here.
     */
    @GET("/group/rewards")
    Call<ArrayModel<RewardItem>> groupRewards(@QueryMap Map<String, String> map);

    /**
     * Removes a work from a group by posting a RequestId.
     */
    @POST("/group/work/delete")
    Call<CreateModel> groupWorkDelete(@Body RequestId requestId);

    /**
     * Lists a group's works as Work items, the same type mineWorks and searchWorks return.
     */
    @GET("/group/works")
    Call<ListModel<Work>> groupWorks(@QueryMap Map<String, String> map);

    /**
     * Reads the hot keywords as an ArrayModel of Label. This differs from keywordsSearchHint,
     * which reads /keywords/searchHint as a ListModel of SearchHotBean.
     */
    @GET("/keywords/hot")
    Call<ArrayModel<Label>> hotKeywords();

    /**
     * Returns the weekly listened figure for a user as an ObjectModel of String. Any numeric use
     * needs parsing by the caller. For example, user 3 requests /interact/listened/week?userId=3.
     */
    @GET("/interact/listened/week")
    Call<ObjectModel<String>> interactListenedWeek(@Query("userId") int userId);

    /**
     * Reads one MineRatioData for the given user. interactWorkRatio uses the same reply type on a
     * different path.
     */
    @GET("/interact/ratio")
    Call<ObjectModel<MineRatioData>> interactRatio(@Query("userId") int userId);

    /**
     * The work-level counterpart of interactRatio, with the same userId query key and the same
     * MineRatioData reply type.
     */
    @GET("/interact/work/ratio")
    Call<ObjectModel<MineRatioData>> interactWorkRatio(@Query("userId") int userId);

    /**
     * Lists dialog messages as Message items. Which conversation and which page are read depends
     * entirely on the map's keys.
     */
    @GET("/message/dialog")
    Call<ListModel<Message>> messageDialog(@QueryMap Map<String, String> map);

    /**
     * Lists the signed-in user's reward applications as Reward items. The /mine prefix carries no
     * user id, unlike the userId-taking calls below.
     */
    @GET("/mine/rewards/apply")
    Call<ListModel<Reward>> mineRewardsApply(@QueryMap Map<String, String> map);

    /**
     * Posts a whole Task bean to the task down path. It is the same body type that taskDelete and
     * taskEdit send, so every field set on the bean is serialized.
     */
    @POST("/mine/task/down")
    Call<CreateModel> mineTaskDown(@Body Task task);

    /**
     * Posts a WriteOffBean to the self write-off path, and reads the reply as a CreateModel.
     */
    @POST("/offline/writeOff/self")
    Call<CreateModel> offlineWriteOffSelf(@Body WriteOffBean writeOffBean);

    /**
     * One of five recommend calls that share the same two int query keys. position 0 and count 5
     * become ?position=0&count=5. Both values are always sent, zero included.
     */
    @GET("/recommend/albums")
    Call<ArrayModel<GroupAlbum>> recommendAlbums(@Query("position") int position, @Query("count") int count);

    /**
     * The same position and count pattern as recommendAlbums, returning an array of Group.
     */
    @GET("/recommend/groups")
    Call<ArrayModel<Group>> recommendGroups(@Query("position") int position, @Query("count") int count);

    /**
     * The same position and count pattern, returning an array of Task.
     */
    @GET("/recommend/tasks")
    Call<ArrayModel<Task>> recommendTasks(@Query("position") int position, @Query("count") int count);

    /**
     * The same position and count pattern, with users parsed as GroupHotUser rather than User or
     * AvatarUser.
     */
    @GET("/recommend/users")
    Call<ArrayModel<GroupHotUser>> recommendUsers(@Query("position") int position, @Query("count") int count);

    /**
     * The same position and count pattern, returning an array of Work.
     */
    @GET("/recommend/works")
    Call<ArrayModel<Work>> recommendWorks(@Query("position") int position, @Query("count") int count);

    /**
     * Unlike the position and count recommend calls, this one takes a query map and returns a
     * ListModel of RewardItem.
     */
    @GET("/recommend/history")
    Call<ListModel<RewardItem>> recommendHistory(@QueryMap Map<String, String> map);

    /**
     * Reads one recommended Reward for the given userId, sent as a query parameter.
     */
    @GET("/recommend/reward")
    Call<ObjectModel<Reward>> recommendReward(@Query("userId") int userId);

    /**
     * Sends the Java parameter rewardId under the query key "id". For example, rewardDetail(3, 9)
     * requests /reward/detail?id=3&userId=9, in declaration order.
     */
    @GET("/reward/detail")
    Call<ObjectModel<Reward>> rewardDetail(@Query("id") int rewardId, @Query("userId") int userId);

    /**
     * Applies for a reward named by the RequestId body, and answers with a CreateModel.
     * rewardCancel posts the same body shape to the reverse path.
     */
    @POST("/reward/apply")
    Call<CreateModel> rewardApply(@Body RequestId requestId);

    /**
     * The reverse of rewardApply, with the same RequestId body and the same CreateModel reply.
     */
    @POST("/reward/cancel")
    Call<CreateModel> rewardCancel(@Body RequestId requestId);

    /**
     * Ranks reward entries as TaskWork items, the same reply type rewardWorks uses for its own
     * path.
     */
    @GET("/reward/rank")
    Call<ListModel<TaskWork>> rewardRank(@QueryMap Map<String, String> map);

    /**
     * Lists a reward's works as TaskWork, with all filters supplied by the map.
     */
    @GET("/reward/works")
    Call<ListModel<TaskWork>> rewardWorks(@QueryMap Map<String, String> map);

    /**
     * Posts a whole Task to the edit path and parses the reply as an ObjectModel of Task, as
     * taskCreate does. The caller can therefore take the edited task from the reply.
     */
    @POST("/task/edit")
    Call<ObjectModel<Task>> taskEdit(@Body Task task);

    /**
     * Lists another user's groups. Which user is read depends on the map's keys, since none is
     * fixed here.
     */
    @GET("/they/groups")
    Call<ListModel<Group>> theyGroups(@QueryMap Map<String, String> map);

    /**
     * Reads another user's works as WorkItem. This differs from mineWorks, which parses its reply
     * into Work, so the two lists are not the same Java type.
     */
    @GET("/they/works")
    Call<ListModel<WorkItem>> theyWorks(@QueryMap Map<String, String> map);

    /**
     * Lists topics as Topic items, paged or filtered by whatever keys the map holds.
     */
    @GET("/topic/list")
    Call<ListModel<Topic>> topicList(@QueryMap Map<String, String> map);

    /**
     * Takes no parameters and returns only a CreateModel. Any answer it gives comes from the
     * wrapper, because no typed payload is declared.
     */
    @GET("/user/check")
    Call<CreateModel> userCheck();
}
