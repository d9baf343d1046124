/*
 * Persistable lab result record with a Long id, test date, test name, other test name, result text
 * and result units, linked to one Participant. getParticipant returns the cached field unless it
 * is null or of a class whose name holds '$'. In that case it queries for the Participant of the
 * LabAnnotation row with this id and keeps the first row. Equality and hashing rest on id alone.
 */
package lorvalia;

import gov.nih.nci.common.util.HQLCriteria;
import gov.nih.nci.system.applicationservice.ApplicationService;
import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class LabAnnotation implements Serializable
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
    
    public Date TestDate;
    public Date getTestDate()
    {
        return TestDate;
    }

    public void setTestDate(Date TestDate)
    {
        this.TestDate = TestDate;
    }
    
    public String ResultUnits;
    public String getResultUnits()
    {
        return ResultUnits;
    }

    public void setResultUnits(String ResultUnits)
    {
        this.ResultUnits = ResultUnits;
    }
    
    /**
     * Result is free text, and ResultUnits is stored apart from it. Nothing here parses the result
     * or checks the units.
     */
    public String Result;
    public String getResult()
    {
        return Result;
    }

    public void setResult(String Result)
    {
        this.Result = Result;
    }
    
    public String OtherLabTestName;
    public String getOtherLabTestName()
    {
        return OtherLabTestName;
    }

    public void setOtherLabTestName(String OtherLabTestName)
    {
        this.OtherLabTestName = OtherLabTestName;
    }
    
    public String LabTestName;
    public String getLabTestName()
    {
        return LabTestName;
    }

    public void setLabTestName(String LabTestName)
    {
        this.LabTestName = LabTestName;
    }
    
    private Participant Participant;
    public Participant getParticipant()
    {
        
        if((Participant==null)||(Participant.getClass().getName().indexOf('$')>0))
        {
            try
            {
                // For id 3 the query ends in parent.id=3. The checked exception Class.forName can
                // throw is covered by the surrounding try.
                String idString= Class.forName("java.lang.String").isInstance(this.getId())?"'"+this.getId()+"'":""+this.getId();
                String hql = "select parent.Participant from lorvalia.LabAnnotation as parent where parent.id="+idString;
                HQLCriteria hqlCriteria = new HQLCriteria(hql);
                ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();
                List resultList = applicationService.query(hqlCriteria, "lorvalia.Participant");
                // An empty or null result sets the field to null, so the lookup repeats on each
                // call. Only the first of several rows is kept.
                if(resultList != null && resultList.size()>0)
                    Participant = (Participant )resultList.get(0);
                else
                    Participant=null;
            }
            catch(Exception ex)                
            {
                // Errors are logged and swallowed, and the caller gets the field's prior value.
                Logger log=Logger.getLogger(LabAnnotation.class.getName());
                log.error("LabAnnotation:getParticipant throws exception ... ...", ex);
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

        // Another LabAnnotation with the same non-null id is equal. A null id is equal to nothing.
        if (obj instanceof LabAnnotation) {
            LabAnnotation c = (LabAnnotation)obj;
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

        // Gives 0 for a null id, else Long.hashCode of the id.
        if (this.getId() != null) {
            h += this.getId().hashCode();
        }
        
        return h;
    }
}
