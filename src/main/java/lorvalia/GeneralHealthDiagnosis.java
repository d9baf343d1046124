/*
 * Persistable diagnosis record with a Long id, an Integer age at diagnosis and two diagnosis text
 * fields, linked to one FamilyHistoryAnnotation. getFamilyHistoryAnnotation returns its cached
 * field unless it is null or of a class whose name contains '$'. In that case it queries for the
 * parent by this id and keeps the first row. Equality and hashing use id only.
 */
package lorvalia;

import gov.nih.nci.common.util.HQLCriteria;
import gov.nih.nci.system.applicationservice.ApplicationService;
import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;

public class GeneralHealthDiagnosis implements Serializable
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
     * Nullable Integer with no range enforced here, so any value, or none, passes through as set.
     */
    public Integer ageAtDiagnosis;
    public Integer getAgeAtDiagnosis()
    {
        return ageAtDiagnosis;
    }

    public void setAgeAtDiagnosis(Integer ageAtDiagnosis)
    {
        this.ageAtDiagnosis = ageAtDiagnosis;
    }
    
    public String otherClinicalDiagnosis;
    public String getOtherClinicalDiagnosis()
    {
        return otherClinicalDiagnosis;
    }

    public void setOtherClinicalDiagnosis(String otherClinicalDiagnosis)
    {
        this.otherClinicalDiagnosis = otherClinicalDiagnosis;
    }
    
    public String clinicalDiagnosis;
    public String getClinicalDiagnosis()
    {
        return clinicalDiagnosis;
    }

    public void setClinicalDiagnosis(String clinicalDiagnosis)
    {
        this.clinicalDiagnosis = clinicalDiagnosis;
    }
    
    private FamilyHistoryAnnotation FamilyHistoryAnnotation;
    public FamilyHistoryAnnotation getFamilyHistoryAnnotation()
    {
        
        // A value set through setFamilyHistoryAnnotation is returned without a query unless its
        // class name contains '$'.
        if((FamilyHistoryAnnotation==null)||(FamilyHistoryAnnotation.getClass().getName().indexOf('$')>0))
        {
            try
            {
                String idString= Class.forName("java.lang.String").isInstance(this.getId())?"'"+this.getId()+"'":""+this.getId();
                String hql = "select parent.FamilyHistoryAnnotation from lorvalia.GeneralHealthDiagnosis as parent where parent.id="+idString;
                HQLCriteria hqlCriteria = new HQLCriteria(hql);
                ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();
                List resultList = applicationService.query(hqlCriteria, "lorvalia.FamilyHistoryAnnotation");
                // An empty or null result sets the field to null, so every later call queries
                // again. Only the first row is used.
                if(resultList != null && resultList.size()>0)
                    FamilyHistoryAnnotation = (FamilyHistoryAnnotation )resultList.get(0);
                else
                    FamilyHistoryAnnotation=null;
            }
            catch(Exception ex)                
            {
                // Query errors are logged, and the getter then returns the unchanged field.
                Logger log=Logger.getLogger(GeneralHealthDiagnosis.class.getName());
                log.error("GeneralHealthDiagnosis:getFamilyHistoryAnnotation throws exception ... ...", ex);
            }
        }
        return FamilyHistoryAnnotation;
    }

    public void setFamilyHistoryAnnotation(FamilyHistoryAnnotation FamilyHistoryAnnotation)
    {
        this.FamilyHistoryAnnotation = FamilyHistoryAnnotation;
    }
    public boolean equals(Object obj) 
    {
        boolean eq = false;

        // Only GeneralHealthDiagnosis objects with the same non-null id match. With a null id,
        // even the same object is unequal.
        if (obj instanceof GeneralHealthDiagnosis) {
            GeneralHealthDiagnosis c = (GeneralHealthDiagnosis)obj;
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

        // A null id gives 0, else the id's hash.
        if (this.getId() != null) {
            h += this.getId().hashCode();
        }
        
        return h;
    }
}
