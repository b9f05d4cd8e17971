/*
 * Builds the server addresses used across the app from one prefix made of the scheme, host, port
 * and project constants joined in that order. Methods append a caller's path or an id-based page
 * name to that prefix. The public static final fields fix endpoint addresses once, when the class
 * initialises. Changing the host, port or project constant moves every prefixed address at once,
 * except reportur2 and the two QR-code helpers at the end, which build their own prefix.
 */
package cn.zalverix.app.util.box;

public class Urls {
    /**
     * IP ends with a colon and PORT with a slash, so plain concatenation yields host:port/ with no
     * extra separators.
     */
    private static final String IP = "203.0.113.26:";
    private static final String HTTP = "http://";
    private static final String PORT = "80/";
    private static final String PROJECT = "app_patient/";

    /**********************图片**********************/
    public static String getServerImagePath(String imagePath) {
        // The path is appended as given, so "img/a.png" gives the prefix followed by img/a.png,
        // while a leading slash would produce a double slash.
        return HTTP + IP + PORT + PROJECT + imagePath;
    }

    /**
     * Returns exactly the same string as getServerImagePath.
     */
    public static String getServerImagePath2(String imagePath) {
        return HTTP + IP + PORT + PROJECT + imagePath;
    }

    /**********************固定的**********************/
    //通知详情
    public static String getNoticePath(int id) {
        // Id 7 gives the prefix followed by app/notice-7.html, and getProbPath and getNewsPath
        // follow the same pattern with prob- and news-.
        return HTTP + IP + PORT + PROJECT + "app/notice-" + id + ".html";
    }

    //问题详情
    public static String getProbPath(String id) {
        return HTTP + IP + PORT + PROJECT + "app/prob-" + id + ".html";
    }

    //新闻详情
    public static String getNewsPath(int id) {
        return HTTP + IP + PORT + PROJECT + "app/news-" + id + ".html";
    }

    //app下载路径
    public static String getApkPath() {
        // Without an argument the address points at one fixed file under upload/, and the overload
        // below appends any path instead.
        return HTTP + IP + PORT + PROJECT + "upload/app_debug.apk";
    }

    //apk下载路径
    public static String getApkPath(String path) {
        return HTTP + IP + PORT + PROJECT + path;
    }

    /***********************接口*************************/
    //柜子存储
    public static final String orderStorage = HTTP + IP + PORT + PROJECT + "photo/data/orderStorage";
    public static final String procedure = HTTP + IP + PORT + PROJECT + "photo/data/procedure";
    /**
     * Differs from procedure only in lacking the photo/ segment.
     */
    public static final String procedure1 = HTTP + IP + PORT + PROJECT + "data/procedure";
    public static final String searchContract = HTTP + IP + PORT + PROJECT + "photo/ehr/searchContract";
    /*****************************数据字典*******************************/
    public static final String queryDataDictionary = HTTP + IP + PORT + PROJECT + "dictionarys/dataDictionaryValueList.do";
    //保存表单数据
    public static final String saveFormDatajson = HTTP + IP + PORT + PROJECT + "photo/form/saveFormDataJson";
    public static final String saveFormDatajsons = HTTP + IP + PORT + PROJECT + "photo/form/saveFormDataJsons";
    //检查版本
    public static final String checkVersion = HTTP + IP + PORT + PROJECT + "photo/login/zubb";
    //登录
    public static final String loginUrl = HTTP + IP + PORT + PROJECT + "photo/login/login";
    //登录
    public static final String loginUrl2 = HTTP + IP + PORT + PROJECT + "photo/login/login2";
    //登录通过code
    public static final String codeloginUrl = HTTP + IP + PORT + PROJECT + "photo/login/codelogin";
    //修改密码
    public static final String changePwdUrl = HTTP + IP + PORT + PROJECT + "photo/login/changepwd";
    //注册登录
    public static final String registerloginUrl = HTTP + IP + PORT + PROJECT + "photo/login/registerlogin";
    //修改密码
    public static final String updatePwdUrl = HTTP + IP + PORT + PROJECT + "photo/update/pwd";
    //上传图片
    public static final String uploadRepairImgUrl = HTTP + IP + PORT + PROJECT + "photo/fileUploadDownLoad/fileImages";
    //格子
    public static final String openAndLockCabinet = HTTP + IP + PORT + PROJECT + "photo/cabinet/openAndLockCabinet";
    public static final String openCabinet = HTTP + IP + PORT + PROJECT + "photo/cabinet/openCabinet";
    public static final String lockCabinet = HTTP + IP + PORT + PROJECT + "photo/cabinet/lockCabinet";
    public static final String updateCabinet = HTTP + IP + PORT + PROJECT + "photo/cabinet/updateCabinet";
    //关闭柜门
    public static final String closeCabinet = HTTP + IP + PORT + PROJECT + "photo/cabinet/closeCabinet";
    //检查柜门
    public static final String checkCabinet = HTTP + IP + PORT + PROJECT + "photo/cabinet/checkCabinet";
    /**************************splash****************************/
    public static final String splashPreload = HTTP + IP + PORT + PROJECT + "photo/data/splash/preload";
    public static final String splashScreen = HTTP + IP + PORT + PROJECT + "photo/data/splash/screen";

    /**************************报表****************************/
    public static final String reporturl = HTTP + IP + PORT + PROJECT + "static/bizduo/report/hjerp";
    /**
     * Keeps the host and port but uses a different context path in place of PROJECT.
     */
    public static final String reportur2 = HTTP + IP + PORT + "zflow2a_lsapp/static/bizduo/report/hjerp";

    /**************************二维码****************************/
    public static String getYuYue(String name) {
        // This method and getShangJia use a literal host with no explicit port instead of IP and
        // PORT, so they do not follow changes to those constants, and name is appended without
        // encoding.
        return "http://203.0.113.26/" + PROJECT + "photo/arptopro/" + name;
    }

    /**************************二维码****************************/
    public static String getShangJia(String name) {
        return "http://203.0.113.26/" + PROJECT + "photo/cabinet/" + name;
    }

}
