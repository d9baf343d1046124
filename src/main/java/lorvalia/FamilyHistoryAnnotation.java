/*
 * Persistable family-history record with a Long id and two relation text fields, linked to a
 * collection of GeneralHealthDiagnosis rows and to one Participant. Both links load on demand
 * through HQL queries keyed by this id. The collection getter replaces a null or
 * PersistentSet-class field with the query's list. The Participant getter replaces a null field,
 * or one whose class name holds '$', with the first row. Setters only assign, and equality and
 * hashing use id alone.
 */
package lorvalia;

import gov.nih.nci.common.util.HQLCriteria;
import gov.nih.nci.system.applicationservice.ApplicationService;
import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Logger;

public class FamilyHistoryAnnotation implements Serializable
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
    
    public String OtherRelation;
    public String getOtherRelation()
    {
        return OtherRelation;
    }

    public void setOtherRelation(String OtherRelation)
    {
        this.OtherRelation = OtherRelation;
    }
    
    public String Relation;
    public String getRelation()
    {
        return Relation;
    }

    public void setRelation(String Relation)
    {
        this.Relation = Relation;
    }
    
    /**
     * Holds an empty HashSet at creation, so getGeneralHealthDiagnosis returns it as is. It does
     * not query until the field becomes null or a PersistentSet-class collection.
     */
    private Collection GeneralHealthDiagnosis = new HashSet();
    public Collection getGeneralHealthDiagnosis()
    {
        if((GeneralHealthDiagnosis==null)||(GeneralHealthDiagnosis.getClass().getName().indexOf("PersistentSet")>0))
        {
            try
            {
                // For id 8 the query ends in parent.id=8. Class.forName can throw a checked
                // exception, which is why this sits inside the try.
                String idString= Class.forName("java.lang.String").isInstance(this.getId())?"'"+this.getId()+"'":""+this.getId();
                String hql = "select parent.GeneralHealthDiagnosis from lorvalia.FamilyHistoryAnnotation as parent where parent.id="+idString;
                HQLCriteria hqlCriteria = new HQLCriteria(hql);
                ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();
                List resultList = applicationService.query(hqlCriteria, "lorvalia.GeneralHealthDiagnosis");
                // The List from the query becomes the field as is. If it is null, the next call
                // queries again.
                GeneralHealthDiagnosis=resultList;
            }
            catch(Exception ex)                
            {
                // Errors are only logged, and the old collection is returned.
                Logger log=Logger.getLogger(FamilyHistoryAnnotation.class.getName());
                log.error("FamilyHistoryAnnotation:getGeneralHealthDiagnosis throws exception ... ...", ex);
            }
        }
        return GeneralHealthDiagnosis;
    }

    public void setGeneralHealthDiagnosis(Collection GeneralHealthDiagnosis)
    {
        this.GeneralHealthDiagnosis = GeneralHealthDiagnosis;
    }
    
    private Participant Participant;
    public Participant getParticipant()
    {
        
        if((Participant==null)||(Participant.getClass().getName().indexOf('$')>0))
        {
            try
            {
                String idString= Class.forName("java.lang.String").isInstance(this.getId())?"'"+this.getId()+"'":""+this.getId();
                String hql = "select parent.Participant from lorvalia.FamilyHistoryAnnotation as parent where parent.id="+idString;
                HQLCriteria hqlCriteria = new HQLCriteria(hql);
                ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();
                List resultList = applicationService.query(hqlCriteria, "lorvalia.Participant");
                // No row clears the field, so the lookup repeats on the next call. Rows past the
                // first are ignored.
                if(resultList != null && resultList.size()>0)
                    Participant = (Participant )resultList.get(0);
                else
                    Participant=null;
            }
            catch(Exception ex)                
            {
                // On failure Participant keeps its earlier value, and that value is returned.
                Logger log=Logger.getLogger(FamilyHistoryAnnotation.class.getName());
                log.error("FamilyHistoryAnnotation:getParticipant throws exception ... ...", ex);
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

        // Matches only FamilyHistoryAnnotation objects with the same non-null id. A null id equals
        // nothing.
        if (obj instanceof FamilyHistoryAnnotation) {
            FamilyHistoryAnnotation c = (FamilyHistoryAnnotation)obj;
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

        // Gives 0 for a null id, else Long.hashCode, so equal ids give equal hashes.
        if (this.getId() != null) {
            h += this.getId().hashCode();
        }
        
        return h;
    }
}
