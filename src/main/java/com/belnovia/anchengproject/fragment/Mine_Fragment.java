/*
 * The "Mine" tab screen. It reads the login state from the "login_success" shared preferences and
 * uses the flag, mobile, user_id and token stored there to choose the avatar, the label text and
 * what each row tap does. onCreateView only inflates the layout and caches the views.
 * onActivityCreated then wires the listeners, fills the label and sets the avatar, because all
 * three need those views and a non-null getActivity(). Logged-out users get the login screen or a
 * toast. Logged-in users can open collections after a POST with id and token, open downloads, or
 * pick a new avatar from the gallery, which returns through onActivityResult with request code
 * 100.
 */
package com.belnovia.anchengproject.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.activity.Collection_Activity;
import com.belnovia.anchengproject.activity.Download_Activity;
import com.belnovia.anchengproject.activity.Login_Activity;
import com.belnovia.anchengproject.activity.Setting_Activity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class Mine_Fragment extends Fragment {

    /**
     * The avatar view is also the click target: it starts login when logged out and image picking
     * when logged in.
     */
    ImageView mine_login_frmelayout;//登陆头像
    TextView tv_fastlogin, tv_login_register;
    /**
     * Registered on the host activity in initListener and unregistered in onDestroy, so the same
     * instance must be kept in this field between the two calls.
     */
    BroadcastReceiver broadcastReceiver;
    LinearLayout set_mine_lv,mine_collection_ly, mine_download_ly,customerservice_ly,vip_mine_ly;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.mine_fragmemt, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners, label and avatar are set up here rather than in onCreateView because each of
        // them calls getActivity(), and each uses the views found by initView.
        initListener();
        bindData();
        initVariable();
    }

    /**
     * Caches every view reference; it must run before initListener, bindData and initVariable,
     * which all dereference these fields.
     */
    protected void initView(View view) {
        customerservice_ly=(LinearLayout)view.findViewById(R.id.customerservice_ly);
        mine_login_frmelayout = (ImageView) view.findViewById(R.id.mine_login_frmelayout);
        mine_download_ly=(LinearLayout) view.findViewById(R.id.mine_download_ly);
        tv_login_register = (TextView) view.findViewById(R.id.tv_login_register);
        tv_fastlogin=(TextView)view.findViewById(R.id.tv_fastlogin);
        mine_collection_ly = (LinearLayout) view.findViewById(R.id.mine_collection_ly);
        set_mine_lv=(LinearLayout)view.findViewById(R.id.set_mine_lv);
        vip_mine_ly=(LinearLayout)view.findViewById(R.id.vip_mine_ly);
    }

    /**
     * The flag is read fresh on each call; a missing file or key gives the default false, and so
     * the logged-out avatar.
     */
    protected void initVariable() {
        /**
         * 登陆时候的判断是否显示没登陆和己经登陆的头像；
         */
        boolean flag = getActivity().getSharedPreferences("login_success", Context.MODE_PRIVATE).getBoolean("login_success", false);
        if (flag) {
            Log.d("Mine_Fragment-->",""+flag);
            mine_login_frmelayout.setImageResource(R.drawable.user_avatars);
        } else {
            mine_login_frmelayout.setImageResource(R.drawable.mine_fragment_headportrait);
        }
    }

    /**
     * Besides click handlers, this also hides the quick-login button for a logged-in user, so that
     * state is only checked once per onActivityCreated.
     */
    protected void initListener() {
        /**
         * 功能:会员标志
         */
        vip_mine_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(),"会员功能暂时没开通",Toast.LENGTH_SHORT).show();
            }
        });
        /**
         * 功能:联系客服
         */
        customerservice_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(),"客服电话请在设置里面查看",Toast.LENGTH_SHORT).show();
            }
        });
        /**
         * 功能:点击设置;
         */
        set_mine_lv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), Setting_Activity.class));
            }
        });
        //微信快速登陆
        tv_fastlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeChat_login();
            }
        });
        // Login state is read at click time rather than cached, so a login finished elsewhere
        // changes this tap without recreating the fragment.
        mine_login_frmelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断账号是不已经登陆!
                boolean flag = getActivity().getSharedPreferences("login_success", Context.MODE_PRIVATE).getBoolean("login_success", false);
                if (!flag) {
                    //如果为false则进入登陆界面;
                    Intent intent = new Intent(getActivity(), Login_Activity.class);
                    getActivity().startActivity(intent);
                } else {

                    //如果为true说明己经登陆可以按照其他的逻辑进行动作
                    Toast.makeText(getActivity(), "你已经登陆过了", Toast.LENGTH_SHORT).show();
                    // The picked image arrives in onActivityResult under request code 100.
                    startImagePick();
                }
            }
        });

        //登陆成功广播接收！
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "login_success":
                        break;
                }
            }
        };
        //登陆成功后显示已经登陆的头像
        boolean flag_isclick = getActivity().getSharedPreferences("login_success", Context.MODE_PRIVATE).getBoolean("login_success", false);
        // Only the logged-in case touches the views; otherwise tv_fastlogin keeps the visibility
        // its layout gives it.
        if (flag_isclick) {

            // INVISIBLE rather than GONE keeps the button's space, so the surrounding layout does
            // not shift.
            tv_fastlogin.setVisibility(View.INVISIBLE);//设置快速登陆按钮为不可见！！！
            mine_login_frmelayout.setImageResource(R.drawable.user_avatars);
        }
        //注册一个广播!
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("login_success");
        // Registered on the activity, so the receiver stays active until onDestroy unregisters it.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
        mine_collection_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean flag = getActivity().getSharedPreferences("login_success", Context.MODE_PRIVATE).getBoolean("login_success", false);
                if (flag) {

                     //需要请求网络！
                    String user_id=getActivity().getSharedPreferences("login_success", Context.MODE_PRIVATE).getString("user_id", null);
                    String user_token=getActivity().getSharedPreferences("login_success", Context.MODE_PRIVATE).getString("token", null);
                    // Asynchronous POST; tagging it with the activity lets OkGo cancel all
                    // requests under that tag at once.
                    OkGo.<String>post("http://video.example/index.php/Home/App/getpersonal")
                            .params("id", user_id)
                            .params("token", user_token)
                            .tag(getActivity())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // The callback can arrive after the fragment has detached,
                                    // when getActivity() is null; navigation is skipped then. The
                                    // raw response body goes to Collection_Activity as the
                                    // "personal" extra.
                                    if (getActivity() != null) {
                                        getActivity().startActivity(new Intent(getActivity(), Collection_Activity.class).putExtra("personal", response.body()));
                                    }
                                }
                            });

                } else {

                    //没有登陆!
                    getActivity().startActivity(new Intent(getActivity(), Login_Activity.class));
                }
            }
        });
        mine_download_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是不是登陆!
                boolean isLogin=getActivity().getSharedPreferences("login_success", Context.MODE_PRIVATE).getBoolean("login_success",false);
                // Unlike the collection row, a logged-out tap here shows a toast instead of
                // opening the login screen.
                if(isLogin){
                    getActivity().startActivity(new Intent(getActivity(), Download_Activity.class));
                }else {
                    Toast.makeText(getActivity(),"请你先登陆",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * A logged-in user sees the stored mobile number, or "-1" if the flag is true but the "mobile"
     * key is missing.
     */
    protected void bindData() {

        //获取sharepreference判断是够登陆
        boolean islogin=getActivity().getSharedPreferences("login_success", Context.MODE_PRIVATE).getBoolean("login_success",false);
        if(islogin){
            //用户己经登陆过则获取登陆后的电话号码==>手机电话
            String username=getActivity().getSharedPreferences("login_success", Context.MODE_PRIVATE).getString("mobile","-1");
            tv_login_register.setText(username);
        }else {
            //用户还没登陆则显示没登陆
            tv_login_register.setText("登陆/注册");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initListener on the same activity.
        getActivity().unregisterReceiver(broadcastReceiver);

    }

    /**
     * Builds an auth request with a fixed scope and state and hands it to the WeChat SDK; the
     * boolean returned by sendReq is not used.
     */
    public void WeChat_login(){

        //微信三方登陆sdk包
        /**
         * 功能:微信登陆SDK方法
         */
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "", true);
        // registerApp runs before sendReq so the SDK has an app id when it sends the request.
        api.registerApp("YOUR_WECHAT_APP_ID");
        //微信授权需要的参数!
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "example_scope";
        req.state = "username";
        api.sendReq(req);

    }

    public void startImagePick(){

        // Below API 19 it uses ACTION_GET_CONTENT for any image; from 19 up it uses ACTION_PICK on
        // external media images. Both paths use a chooser and request code 100, so one result
        // handler serves both.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // The fragment's own startActivityForResult is used so the result comes back to this
            // fragment's onActivityResult.
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 100);

        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选好的图片作为头像
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The picked URI is only shown, not stored, so the next initVariable or initListener
            // call sets the avatar back to a drawable.
            mine_login_frmelayout.setImageURI(data.getData());
        }
    }

}
