/*
 * Persistable record keyed by a Long id, linked to one Participant and one TreatmentOrder, each
 * loaded on demand. Each link getter returns its cached field unless that field is null or holds
 * an object whose class name contains '$'. In that case it runs an HQL query through the shared
 * ApplicationService and caches the first row. Setters only assign the field, so a value set by
 * hand is returned as is unless its class name holds '$'. Both lookups filter on this object's id,
 * so id must be set before either link is read.
 */
package lorvalia;

import gov.nih.nci.common.util.HQLCriteria;
import gov.nih.nci.system.applicationservice.ApplicationService;
import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;

public class ChemoRXAnnotation extends TreatmentAnnotation implements Serializable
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
    
    private Participant Participant;
    public Participant getParticipant()
    {
        
        if((Participant==null)||(Participant.getClass().getName().indexOf('$')>0))
        {
            try
            {
                // For id 42 this gives 42, and the query ends in parent.id=42. Class.forName can
                // throw a checked exception, which the catch below covers.
                String idString= Class.forName("java.lang.String").isInstance(this.getId())?"'"+this.getId()+"'":""+this.getId();
                String hql = "select parent.Participant from lorvalia.ChemoRXAnnotation as parent where parent.id="+idString;
                HQLCriteria hqlCriteria = new HQLCriteria(hql);
                ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();
                List resultList = applicationService.query(hqlCriteria, "lorvalia.Participant");
                // An empty or null result clears the field, so the next call queries again. With
                // several rows, only the first is kept.
                if(resultList != null && resultList.size()>0)
                    Participant = (Participant )resultList.get(0);
                else
                    Participant=null;
            }
            catch(Exception ex)                
            {
                // Any failure, from the class lookup or the query, is only logged here.
                // Participant keeps its prior value, null or the '$' object, and that value is
                // returned.
                Logger log=Logger.getLogger(ChemoRXAnnotation.class.getName());
                log.error("ChemoRXAnnotation:getParticipant throws exception ... ...", ex);
            }
        }
        return Participant;
    }

    public void setParticipant(Participant Participant)
    {
        this.Participant = Participant;
    }
    
    private TreatmentOrder treatmentOrder;
    public TreatmentOrder getTreatmentOrder()
    {
        
        // Same load-on-demand path as getParticipant, but it selects the treatmentOrder property
        // and casts the row to TreatmentOrder.
        if((treatmentOrder==null)||(treatmentOrder.getClass().getName().indexOf('$')>0))
        {
            try
            {
                String idString= Class.forName("java.lang.String").isInstance(this.getId())?"'"+this.getId()+"'":""+this.getId();
                String hql = "select parent.treatmentOrder from lorvalia.ChemoRXAnnotation as parent where parent.id="+idString;
                HQLCriteria hqlCriteria = new HQLCriteria(hql);
                ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();
                List resultList = applicationService.query(hqlCriteria, "lorvalia.TreatmentOrder");
                if(resultList != null && resultList.size()>0)
                    treatmentOrder = (TreatmentOrder )resultList.get(0);
                else
                    treatmentOrder=null;
            }
            catch(Exception ex)                
            {
                Logger log=Logger.getLogger(ChemoRXAnnotation.class.getName());
                log.error("ChemoRXAnnotation:getTreatmentOrder throws exception ... ...", ex);
            }
        }
        return treatmentOrder;
    }

    public void setTreatmentOrder(TreatmentOrder treatmentOrder)
    {
        this.treatmentOrder = treatmentOrder;
    }
    public boolean equals(Object obj) 
    {
        boolean eq = false;

        // Equality rests on id alone, so an instance with a null id equals nothing, itself
        // included. Any TreatmentAnnotation with the same id counts as equal, as it does there.
        if (obj instanceof TreatmentAnnotation) {
            TreatmentAnnotation c = (TreatmentAnnotation)obj;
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

        // A null id hashes to 0; otherwise this is Long.hashCode of the id, so id 15 gives 15.
        // This matches equals, which needs equal non-null ids.
        if (this.getId() != null) {
            h += this.getId().hashCode();
        }
        
        return h;
    }
}
