/*
 * Persistable record keyed by a Long id, with two free-text tissue-site fields and one Participant
 * link loaded on demand. getParticipant reuses its cached field unless that field is null or of a
 * class whose name holds '$'. Otherwise it queries by this id and keeps the first row. Equality
 * and hashing use id only.
 */
package lorvalia;

import gov.nih.nci.common.util.HQLCriteria;
import gov.nih.nci.system.applicationservice.ApplicationService;
import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;

public class DistantRecurrenceHealthExaminationAnnotation extends RecurrenceHealthExaminationAnnotation implements Serializable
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
    
    public String OtherTissueSite;
    public String getOtherTissueSite()
    {
        return OtherTissueSite;
    }

    public void setOtherTissueSite(String OtherTissueSite)
    {
        this.OtherTissueSite = OtherTissueSite;
    }
    
    public String TissueSite;
    public String getTissueSite()
    {
        return TissueSite;
    }

    public void setTissueSite(String TissueSite)
    {
        this.TissueSite = TissueSite;
    }
    
    private Participant Participant;
    public Participant getParticipant()
    {
        
        // A value given to setParticipant is returned without a query unless its class name
        // contains '$'. An empty result sets the field to null, so each later call queries again.
        if((Participant==null)||(Participant.getClass().getName().indexOf('$')>0))
        {
            try
            {
                String idString= Class.forName("java.lang.String").isInstance(this.getId())?"'"+this.getId()+"'":""+this.getId();
                String hql = "select parent.Participant from lorvalia.DistantRecurrenceHealthExaminationAnnotation as parent where parent.id="+idString;
                HQLCriteria hqlCriteria = new HQLCriteria(hql);
                ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();
                List resultList = applicationService.query(hqlCriteria, "lorvalia.Participant");
                if(resultList != null && resultList.size()>0)
                    Participant = (Participant )resultList.get(0);
                else
                    Participant=null;
            }
            catch(Exception ex)                
            {
                // Errors are only logged; the field keeps its earlier value, and that value is
                // returned.
                Logger log=Logger.getLogger(DistantRecurrenceHealthExaminationAnnotation.class.getName());
                log.error("DistantRecurrenceHealthExaminationAnnotation:getParticipant throws exception ... ...", ex);
            }
        }
        return Participant;
    }

    public void setParticipant(Participant Participant)
    {
        this.Participant = Participant;
    }
    public boolean equals(Object obj) 
    {
        boolean eq = false;

        // Any HealthExaminationAnnotation counts, not just this class, so another subtype with the
        // same non-null id compares equal. A null id never matches, not even this object.
        if (obj instanceof HealthExaminationAnnotation) {
            HealthExaminationAnnotation c = (HealthExaminationAnnotation)obj;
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

        // Gives 0 for a null id, else the id's own hash, so equal objects share a hash.
        if (this.getId() != null) {
            h += this.getId().hashCode();
        }
        
        return h;
    }
}
