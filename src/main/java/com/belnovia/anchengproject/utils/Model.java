/*
 * Holds one eagerly built instance with one cached thread pool, so every caller of
 * getGlobalThreadPool shares the same executor.
 */
package com.belnovia.anchengproject.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public  class Model {
    private static  Model model=new Model();
    public static Model getInstance()
    {
        return model;
    }
    /**
     * A cached pool creates threads as needed and reuses idle ones, with no upper limit on their
     * number.
     */
    private ExecutorService executors = Executors.newCachedThreadPool();

    /**
     * 返回一个全局的线程池
     */
    public ExecutorService getGlobalThreadPool() {
        return executors;
    }

}
