/*
 * Copies the body of a URL into a file on external storage. getInstance returns one lazily built
 * instance under double-checked locking and stores the latest activity statically. Download_video
 * does network and file I/O on the calling thread, so it must be run off the main thread, for
 * example on Model's pool.
 */
package com.belnovia.anchengproject.utils;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/*
*下载类
* */
public class DownloadUtils {
    static DownloadUtils downloadUtils;
    static Activity mcontext;
    public static DownloadUtils getInstance(Activity context)
    {
        mcontext=context;
        if (downloadUtils==null)
        {
            synchronized (DownloadUtils.class){
                if (downloadUtils==null)
                {
                    downloadUtils=new DownloadUtils();
                }
            }
        }
        return downloadUtils;
    }

    public void Download_video(String video_url)  {
       try {
           URL url = new URL(video_url);//下载地址
           HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
           InputStream inputStream = httpURLConnection.getInputStream();//获取网络资源
           File file = new File(Environment.getExternalStorageDirectory() + "/test/");
           // Copies in 1 KB chunks; read returns the count actually filled, which can be under
           // 1024, so only that many bytes are written.
           byte[] buffer = new byte[1024];
           // Mode rw opens the file for writing from offset 0 and creates it when absent.
           RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
           while (true) {
               int length = inputStream.read(buffer);
               if (length == -1)//是否读到文件末尾
               {
                   break;
               }
               randomAccessFile.write(buffer, 0, length);
           }
           randomAccessFile.close();
           inputStream.close();
       }catch (Exception e)
       {
           e.printStackTrace();
       }



    }

}
