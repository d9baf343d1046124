/*
 * Persistable interval record with a Long id, start and end dates and a day count. It also links
 * to a TreatmentAnnotation and an EnvironmentalExposuresHealthAnnotation, which load on demand.
 * Nothing here derives DurationInDays from the two dates; all three are set independently. Each
 * link getter returns its field unless it is null or of a class whose name contains '$'. In that
 * case it runs an HQL query for that property of the Duration row with this id and keeps the first
 * result. Equality and hashing rest on id alone.
 */
package lorvalia;

import gov.nih.nci.common.util.HQLCriteria;
import gov.nih.nci.system.applicationservice.ApplicationService;
import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class Duration implements Serializable
{

    private static final long serialVersionUID = 1234567890L;
   
    
    public Long id;
    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }
    
    /**
     * Kept as given. No check ties it to StartDate and EndDate, so it can disagree with them
     * unless callers keep them in step.
     */
    public Long DurationInDays;
    public Long getDurationInDays()
    {
        return DurationInDays;
    }

    public void setDurationInDays(Long DurationInDays)
    {
        this.DurationInDays = DurationInDays;
    }
    
    public Date EndDate;
    public Date getEndDate()
    {
        return EndDate;
    }

    public void setEndDate(Date EndDate)
    {
        this.EndDate = EndDate;
    }
    
    public Date StartDate;
    public Date getStartDate()
    {
        return StartDate;
    }

    public void setStartDate(Date StartDate)
    {
        this.StartDate = StartDate;
    }
    
    /**
     * Lazily filled cache that starts null, so the first getTreatmentAnnotation call queries
     * unless a setter has already put an object here.
     */
    private TreatmentAnnotation TreatmentAnnotation;
    public TreatmentAnnotation getTreatmentAnnotation()
    {
        
        if((TreatmentAnnotation==null)||(TreatmentAnnotation.getClass().getName().indexOf('$')>0))
        {
            try
            {
                // For a Long id 15 this yields 15. Class.forName throws a checked exception, which
                // is why the whole step sits inside the try.
                String idString= Class.forName("java.lang.String").isInstance(this.getId())?"'"+this.getId()+"'":""+this.getId();
                // For id 15 this reads "select parent.TreatmentAnnotation from
                // lorvalia.Duration as parent where parent.id=15".
                String hql = "select parent.TreatmentAnnotation from lorvalia.Duration as parent where parent.id="+idString;
                HQLCriteria hqlCriteria = new HQLCriteria(hql);
                ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();
                List resultList = applicationService.query(hqlCriteria, "lorvalia.TreatmentAnnotation");
                // A null or empty result clears the field, so every later call queries again. With
                // several rows, only the first is kept.
                if(resultList != null && resultList.size()>0)
                    TreatmentAnnotation = (TreatmentAnnotation )resultList.get(0);
                else
                    TreatmentAnnotation=null;
            }
            catch(Exception ex)                
            {
                // A failed query is only logged. The caller gets whatever the field held before,
                // possibly null or the '$' object.
                Logger log=Logger.getLogger(Duration.class.getName());
                log.error("Duration:getTreatmentAnnotation throws exception ... ...", ex);
            }
        }
        return TreatmentAnnotation;
    }

    public void setTreatmentAnnotation(TreatmentAnnotation TreatmentAnnotation)
    {
        this.TreatmentAnnotation = TreatmentAnnotation;
    }
    
    private EnvironmentalExposuresHealthAnnotation EnvironmentalExposuresHealthAnnotation;
    public EnvironmentalExposuresHealthAnnotation getEnvironmentalExposuresHealthAnnotation()
    {
        
        // Same on-demand path as getTreatmentAnnotation, but it selects the
        // EnvironmentalExposuresHealthAnnotation property instead.
        if((EnvironmentalExposuresHealthAnnotation==null)||(EnvironmentalExposuresHealthAnnotation.getClass().getName().indexOf('$')>0))
        {
            try
            {
                String idString= Class.forName("java.lang.String").isInstance(this.getId())?"'"+this.getId()+"'":""+this.getId();
                String hql = "select parent.EnvironmentalExposuresHealthAnnotation from lorvalia.Duration as parent where parent.id="+idString;
                HQLCriteria hqlCriteria = new HQLCriteria(hql);
                ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();
                List resultList = applicationService.query(hqlCriteria, "lorvalia.EnvironmentalExposuresHealthAnnotation");
                if(resultList != null && resultList.size()>0)
                    EnvironmentalExposuresHealthAnnotation = (EnvironmentalExposuresHealthAnnotation )resultList.get(0);
                else
                    EnvironmentalExposuresHealthAnnotation=null;
            }
            catch(Exception ex)                
            {
                Logger log=Logger.getLogger(Duration.class.getName());
                log.error("Duration:getEnvironmentalExposuresHealthAnnotation throws exception ... ...", ex);
            }
        }
        return EnvironmentalExposuresHealthAnnotation;
    }

    public void setEnvironmentalExposuresHealthAnnotation(EnvironmentalExposuresHealthAnnotation EnvironmentalExposuresHealthAnnotation)
    {
        this.EnvironmentalExposuresHealthAnnotation = EnvironmentalExposuresHealthAnnotation;
    }
    public boolean equals(Object obj) 
    {
        boolean eq = false;

        // Only another Duration with the same non-null id is equal. A Duration with a null id is
        // not equal even to itself.
        if (obj instanceof Duration) {
            Duration c = (Duration)obj;
            Long thisId = this.getId();
            if ((thisId != null) && thisId.equals(c.getId())) {
                eq = true;
            }
        }
        return eq;
    }
    public int hashCode() 
    {
        int h = 0;

        // A null id gives 0, else Long.hashCode of the id, which keeps hashCode consistent with
        // equals.
        if (this.getId() != null) {
            h += this.getId().hashCode();
        }
        
        return h;
    }
}
