/*
 * Defines two sets of twelve string constants for the same events: readable event names, and a
 * matching set of short tokens whose names start with ADJUST_.
 */
package com.gd.androidshortvideo.event;

public class VEventType {
    /**
     * Every constant here is a compile-time constant, so its value is inlined where used and a
     * change needs every caller rebuilt.
     */
    public static final String LANDING="landing";   //登陆
    public static final String LAUNCH_GAME_NEW_FIRST_TIME="launchgame_new_firsttime"; //新人的首次登陆事件
    public static final String ACHIEVED_1EPISODES="achieved_1episodes";   //1级事件
    public static final String ACHIEVED_5EPISODES="achieved_5episodes";   // 5级事件
    public static final String ACHIEVED_10EPISODES="achieved_10episodes"; //10级事件
    public static final String ACHIEVED_20EPISODES="achieved_20episodes";  //20级事件
    public static final String ACHIEVED_30EPISODES="achieved_30episodes"; //30级事件
    public static final String PURCHASE="purchase"; //内购的事件
    public static final String CONSUME="consume"; //消费的事件
    public static final String SHARE="share";  //分享的事件
    /**
     * The constant name keeps the spelling BUY_CODE_UES, while its value is buycode_use.
     */
    public static final String BUY_CODE_UES="buycode_use"; //使用兑换码的事件
    public static final String GIFT_CODE_USE="giftcode_use"; //使用了注册码的事件

    /**
     * Each ADJUST_ constant pairs with the constant above of the same suffix by name only; nothing
     * in this class maps one to the other.
     */
    public static final String ADJUST_LANDING="rd2es7";   //登陆
    public static final String ADJUST_LAUNCH_GAME_NEW_FIRST_TIME="uccphj"; //新人的首次登陆事件
    public static final String ADJUST_ACHIEVED_1EPISODES="u9fnhe";   //1级事件
    public static final String ADJUST_ACHIEVED_5EPISODES="va7qe1";   // 5级事件
    public static final String ADJUST_ACHIEVED_10EPISODES="60n6we"; //10级事件
    public static final String ADJUST_ACHIEVED_20EPISODES="f78dzp";  //20级事件
    public static final String ADJUST_ACHIEVED_30EPISODES="b7ntkq"; //30级事件
    public static final String ADJUST_PURCHASE="i2uv8w"; //内购的事件
    public static final String ADJUST_CONSUME="1n2sx2"; //消费的事件
    public static final String ADJUST_SHARE="9nbu58";  //分享的事件
    /**
     * Keeps the same BUY_CODE_UES spelling as its readable pair above.
     */
    public static final String ADJUST_BUY_CODE_UES="5m009r"; //使用兑换码的事件
    public static final String ADJUST_GIFT_CODE_USE="5aj49f"; //使用了注册码的事件
}
