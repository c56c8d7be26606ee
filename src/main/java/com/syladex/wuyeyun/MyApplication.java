/*
 * Sets up process-wide state when the app starts. onCreate stores the instance, initializes
 * GlobalUtils, ZXing display options and JPush, opens the greenDAO database, then loads the
 * logged-in user, and installs LeakCanary when the build type is release. Static fields hand the
 * instance, database handle, logged-in user and server settings to the rest of the app. A keyed
 * map of MySubscriber objects lets callers cancel one subscription by key or all of them at once.
 */
package com.syladex.wuyeyun;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.greedao.controller.DataUserController;
import com.syladex.wuyeyun.greedao.dao.DaoMaster;
import com.syladex.wuyeyun.greedao.dao.DaoSession;
import com.syladex.wuyeyun.greedao.entity.User;
import com.syladex.wuyeyun.model.PropertyCompany;
import com.syladex.wuyeyun.utils.GlobalUtils;
import com.squareup.leakcanary.LeakCanary;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyApplication extends Application {

  public static MyApplication instances;

  public static List<PropertyCompany> propertyCompanieList;
  public static Map<String,PropertyCompany> propertyCompanieList2;

  private static Map<String, MySubscriber> mySubscriberMap;
  public static String IP = "";//地址
  public static String IPID = "";//地址Id choose
  public static String COMPANY = "";//物业Id
  private DaoMaster.DevOpenHelper mHelper;
  public static SQLiteDatabase db;
  private DaoMaster mDaoMaster;
  private DaoSession mDaoSession;

  public static User loginUser = null;



  @Override
  public void onCreate() {
    super.onCreate();
    // Set first, because _initConfig calls getInstance() for the JPush registration lookup and
    // would get null without it.
    instances = this;
    _initConfig();
    // The database is opened before getLoginUser runs, so the user lookup happens with the DAO
    // session already created.
    _setDatabase();
    getLoginUser();
    if (BuildConfig.BUILD_TYPE.equals("release")) {
      _leakCanary();
    }
  }

  private void getLoginUser() {
    loginUser = DataUserController.findByIslogin("1");

  }

  private void _leakCanary() {
    // This process is dedicated to LeakCanary for heap analysis.
    // You should not init your app in this process.
    if (LeakCanary.isInAnalyzerProcess(this)) {
      return;
    }
    LeakCanary.install(this);
  }

  public static MyApplication getInstance() {
    return instances;
  }

  private void _setDatabase() {
    // 通过 DaoMaster 的内部类 DevOpenHelper，你可以得到一个便利的 SQLiteOpenHelper 对象。
    // 可能你已经注意到了，你并不需要去编写「CREATE TABLE」这样的 SQL 语句，因为 greenDAO 已经帮你做了。
    // 注意：默认的 DaoMaster.DevOpenHelper 会在数据库升级时，删除所有的表，意味着这将导致数据的丢失。
    // 所以，在正式的项目中，你还应该做一层封装，来实现数据库的安全升级。

    mHelper = new DaoMaster.DevOpenHelper(this, "wyy-db", null);
    // Kept in the static db so code without an instance can reach it; getDb returns this same
    // object.
    db = mHelper.getWritableDatabase();
    // 注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
    mDaoMaster = new DaoMaster(db);
    mDaoSession = mDaoMaster.newSession();
  }

  public DaoSession getDaoSession() {
    return mDaoSession;
  }

  public SQLiteDatabase getDb() {
    return db;
  }

  private void _initConfig() {
    GlobalUtils.init();
    ZXingLibrary.initDisplayOpinion(this);
    //极光推送
    JPushInterface.setDebugMode(true); // 设置是否打印信息
    JPushInterface.init(this);     					// 初始化 JPush
    String RegistrationID = JPushInterface.getRegistrationID(MyApplication.getInstance());
    if (!"".equals(RegistrationID)){
      // Only a non-empty id replaces the empty default in AppConst.identification.
      AppConst.identification = RegistrationID;
    }
  }

  @Override
  public void onTerminate() {
    // 程序终止的时候执行
    super.onTerminate();
  }

  @Override
  public void onTrimMemory(int level) {
    // 低内存的时候执行
    super.onTrimMemory(level);
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Runs before onCreate, so classes in secondary dex files are loadable by the time
    // initialization code uses them.
    MultiDex.install(this);
  }

  /**
   * 保存订阅后的subscription
   *
   * @param key
   * @param s
   */
  public static void saveSubscriber(String key, MySubscriber s) {
    // The map is created lazily on the first save. A second save under the same key replaces the
    // earlier subscriber without unsubscribing it.
    if (mySubscriberMap == null) {
      mySubscriberMap = new HashMap<>();
    }
    mySubscriberMap.put(key, s);
  }

  /**
   * 取消订阅
   *
   * @param key
   */
  public static void unSubscribe(String key) {
    // Does nothing when no subscriber was ever saved or the key is unknown; a found subscriber is
    // unsubscribed before its entry is removed.
    if (mySubscriberMap != null) {
      MySubscriber subscription = mySubscriberMap.get(key);
      if (subscription != null) {
        subscription.unsubscribe();
        mySubscriberMap.remove(key);
      }
    }
  }

  /**
   * 结束所有的订阅
   */
  public static void onDestory() {
    if (mySubscriberMap == null) {
      return;
    }
    // Unsubscribes every stored subscriber but leaves all entries in the map.
    Iterator it = mySubscriberMap.values().iterator();
    while (it.hasNext()) {
      MySubscriber mySubscriber = (MySubscriber) it.next();
      mySubscriber.unsubscribe();
    }
  }
}
