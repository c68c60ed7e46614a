/*
 * Holds the descriptive data of one printing job: device model and queue names, the job name, a
 * page count and the cartridge list handed in at construction. The constructor fixes the job type
 * to printing and starts the current page at one, then rejects any page count below that starting
 * page.
 */
package melderia.apps.ui.framework;

import java.beans.PropertyChangeSupport;
import java.util.List;

import melderia.apps.core.device.cartridge.Cartridge;

public class PrintJob implements IJob{

    private String jobName;
    private JobType jobType = null;
    private String modelName;
    private String queueName;
    private int numberOfPages;
    private int currentPage;
    PropertyChangeSupport propertyChangeSupport;
    JobStatus printJobStatus =null;

    List <Cartridge> cartridges = null;
    

    public PrintJob (String modelName,String queueName,String jobName,int numberOfPages,List <Cartridge> cartridges) {

        this.modelName = modelName;
        this.queueName = queueName;
        this.jobName = jobName;
        jobType = JobType.PRINTING;
        this.numberOfPages = numberOfPages;
        currentPage = 1;
      this.cartridges = cartridges;

        // The check runs after currentPage is set to 1, so a count of 0 or any negative count
        // throws, and 1 is the smallest accepted value.
        if (this.numberOfPages < currentPage) {
            throw new RuntimeException("Invalid number of pages");
        }
    }
     public void setJobName(String jobName) {
        this.jobName = jobName;
    }
    public List <Cartridge> getCartridges () {
        // Returns the same list object given to the constructor, so changes made through it by a
        // caller are seen by this job.
        return cartridges;
    }
     public String getJobName () {
        return jobName;
     }
     public JobType getJobType () {
        return jobType;
     }
     /**
      * No range check here; the at-least-one rule is applied only in the constructor.
      */
     public void setNumberOfPages(int numberOfPages) {
         this.numberOfPages = numberOfPages;
     }
     public int getNumberOfPages () {
        return numberOfPages;
     }
      public String getQueueName () {
        return queueName;
     }

      public void setQueueName (String queueName) {
        this.queueName  = queueName;
     }


       public void setModelName(String deviceName) {
         modelName = deviceName;
     }
      public String getModelName () {
        return modelName;
     }



   
}
