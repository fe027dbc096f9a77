/*
 * Contract for the account screen's point lookup, split into MVP roles. P takes the request
 * parameters from the view side, and M turns the same parameters into an Observable of PointBean.
 * V receives either the bean or an error message and supplies a Context.
 */
package com.gd.androidshortvideo.module.main.mine;

import android.content.Context;

import com.gd.androidshortvideo.base.BaseMVPView;
import com.gd.androidshortvideo.bean.user.PointBean;

import io.reactivex.Observable;

/**
 * @Describe $我的$
 */
public interface VMineC {

    interface P{
        void getPoint(Context context,String comefrom,String machineid,String timestamp,String signature,String language,String openid,String token,String platform);
    }

    interface M{
        Observable<PointBean> getPoint(Context context,String comefrom,String machineid,String timestamp,String signature,String language,String openid,String token,String platform);
    }

    interface V extends BaseMVPView{
        void getPointSuccess(PointBean pointBean);

        void getPointFail(String msg);

        Context mContext();
    }
}
