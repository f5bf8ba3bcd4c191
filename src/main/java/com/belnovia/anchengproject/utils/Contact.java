/*
 * Holds the server request addresses as constants of an interface, so any class can read them as
 * Contact.name without an instance. Most are complete endpoints used as they stand.
 * base_hot_item_iv is a prefix that the list adapters join with an item's pic value to form an
 * image address. Hot_spot needs a page number appended.
 */
package com.belnovia.anchengproject.utils;

/**
 * 存放的是请求接口地址
 * */

public interface Contact {
    String Asiastar="http://media.example/index.php/Home/app/getmimen";//亚洲新星
    String Childrenavenue="http://media.example/index.php/Home/app/getstars";//童星大道
    String home_Vocalmusic="http://media.example/index.php/Home/App/getsy";//声乐
    String home_competitive="http://media.example/index.php/Home/App/getjj";//竞技
    String home_other="http://media.example/index.php/Home/App/getother";//其他
    String home_dance="http://media.example/index.php/Home/App/getwd";//舞蹈
    String home_Musical_nstruments="http://media.example/index.php/Home/App/getyq";//乐器
    String home_language="http://media.example/index.php/Home/App/getyu";//语言

    String getpersonal="http://media.example/index.php/Home/App/getpersonal";//个人中心信息显示
    String favourite="http://media.example/index.php/Home/App/favourite";//收藏表
    String exit="http://media.example/index.php/Home/App/logout";//退出登录
    String smsid="http://media.example/index.php/Home/App/editpassword";//忘记密码(短信验证接口)
    String asiancampusstar="http://media.example/index.php/Home/app/getschoolstar";
    String communityperformance="http://media.example/index.php/Home/app/getperform";//社区表演
    String tongylight="http://media.example/index.php/Home/app/getlight";//同耀之光
    String walkcampus="http://media.example/index.php/Home/app/getschool";//校园风采
    String Danceleaper="http://media.example/index.php/Home/app/getdance";//舞林飞跃
    String starartsorchestra="http://media.example/index.php/Home/app/gethuacai";//星艺会
    String channel="http://media.example/index.php/Home/app/";//频道
    /**
     * The token is part of the constant itself, so every caller of this endpoint sends the same
     * query string.
     */
    String hot_select_fragment="http://media.example/index.php/Home/App/index/?app_token=YOUR_APP_TOKEN"; //主页视频数据


    String base_hot="http://media.example/";
    String base_hot_item="http://media.example/Public/Movies/";
    /**
     * Prefix for image paths; the adapters append an item's pic value to it before loading with
     * Glide.
     */
    String base_hot_item_iv="http://media.example/Public/Uploads/";

    String base_home="http://media.example/index.php/Home/App/";
    String viedeoplay="http://media.example/index.php/Home/App/getViews";
    /**
     * Ends in page=, so callers append a page number, e.g. Hot_spot + 2 asks for page 2.
     */
    String Hot_spot="http://media.example//index.php/home/App/ishot?page=";
    String cancle_collect="http://media.example/index.php/Home/App/cancle";
    String addcolec="http://media.example/index.php/Home/App/addcolec";
    String search="http://media.example/index.php/Home/App/getsearch";//搜索接口
    String hotsearch="http://media.example/index.php/Home/App/hotsearch";//热搜接口

}
