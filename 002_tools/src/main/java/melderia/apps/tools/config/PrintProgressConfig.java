/*
 * Mutable holder for one print-progress dialog. It carries the DialogConfig id, queue name and
 * title, plus job name and id, job and page percentages, page count, a wait-for-complete integer,
 * a printhead technology code and a list of cartridge ink levels. DialogFactory stores these
 * configs keyed by getDialogId().
 */
package melderia.apps.tools.config;

import java.util.ArrayList;
import java.util.List;

/**
 * PrintProgressConfig
 */
public class PrintProgressConfig implements DialogConfig {
    /**
     * Null until setDialogId() is called; DialogFactory uses it as the map key, so it should be
     * set before the config is registered.
     */
    private Long dialogId;
    private String queueName;
    private String title;
    private String jobName;
    private int jobId;
    private int jobPercent;
    private int pageCount;
    private int pagePercent;
    private int waitForComplete;
    private int printheadTech;
    /**
     * Starts as an empty list; addCartridge() and clearCartridges() still check it for null before
     * use.
     */
    private List<InkLevels> inklevels = new ArrayList<InkLevels>();

    /**
     * All int fields start at zero and the string fields start at null until their setters run.
     */
    public PrintProgressConfig() {
    }

    @Override
    public Long getDialogId() {
        return dialogId;
    }

    @Override
    public void setDialogId(Long id) {
        dialogId = id;
    }

    @Override
    public String getQueueName() {
        return queueName;
    }

    @Override
    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String dialogTitle) {
        title = dialogTitle;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }
    
    public int getJobId() {
        return jobId;
    }
    
    public void setJobId(int jobId) {
        this.jobId = jobId;
    }
    
    public int getJobPercent() {
        return jobPercent;
    }
    
    public void setJobPercent(int jobPercent) {
        this.jobPercent = jobPercent;
    }
    
    public int getPageCount() {
        return pageCount;
    }
    
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
    
    public int getPagePercent() {
        return pagePercent;
    }
    
    public void setPagePercent(int pagePercent) {
        this.pagePercent = pagePercent;
    }
    
    public int getWaitForComplete() {
        return waitForComplete;
    }
    
    public void setWaitForComplete(int wait) {
        waitForComplete = wait;
    }

    public int getPrintheadTech() {
        return printheadTech;
    }
    
    public void setPrintheadTech(int printheadTech){
        this.printheadTech = printheadTech;
    }
    
    /**
     * Returns the internal list itself, so changes a caller makes to it change this config.
     */
    public List<InkLevels> getCartridges() {
        return inklevels;
    }
    
    /**
     * Recreates the list if it is null, and silently skips a null cartridge rather than storing
     * it.
     */
    public void addCartridge(InkLevels cart) {
        if (inklevels==null) {
            inklevels = new ArrayList<InkLevels>();
        }
        
        if (cart!=null){
            inklevels.add(cart);
        }
    }
    
    /**
     * Clears in place, so a list obtained earlier from getCartridges() also becomes empty.
     */
    public void clearCartridges() {
        if (inklevels!=null) {
            inklevels.clear();
        }
    }
}
