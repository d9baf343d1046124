/*
 * Persistable exposure record with a Long id, an agent, an other-agent text and years agent-free,
 * holding a collection of Duration rows. getDuration returns the held collection unless it is null
 * or of a class whose name contains PersistentSet. In that case it replaces the collection with
 * the list an HQL query returns for this id. Equality and hashing use id alone.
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

public class EnvironmentalExposuresHealthAnnotation implements Serializable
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
    
    public Double YearsAgentFree;
    public Double getYearsAgentFree()
    {
        return YearsAgentFree;
    }

    public void setYearsAgentFree(Double YearsAgentFree)
    {
        this.YearsAgentFree = YearsAgentFree;
    }
    
    public String OtherAgent;
    public String getOtherAgent()
    {
        return OtherAgent;
    }

    public void setOtherAgent(String OtherAgent)
    {
        this.OtherAgent = OtherAgent;
    }
    
    public String Agent;
    public String getAgent()
    {
        return Agent;
    }

    public void setAgent(String Agent)
    {
        this.Agent = Agent;
    }
    
    /**
     * Starts as an empty HashSet, so a new object returns it without a query. A query only runs
     * once the field is set to null or to a collection of a PersistentSet class.
     */
    private Collection Duration = new HashSet();
    public Collection getDuration()
    {
        if((Duration==null)||(Duration.getClass().getName().indexOf("PersistentSet")>0))
        {
            try
            {
                String idString= Class.forName("java.lang.String").isInstance(this.getId())?"'"+this.getId()+"'":""+this.getId();
                String hql = "select parent.Duration from lorvalia.EnvironmentalExposuresHealthAnnotation as parent where parent.id="+idString;
                HQLCriteria hqlCriteria = new HQLCriteria(hql);
                ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();
                // The query's List replaces the field outright. Afterwards the getter hands back a
                // List rather than a Set, and repeat calls return it without querying. A null
                // result leaves the field null and forces a fresh query next time.
                List resultList = applicationService.query(hqlCriteria, "lorvalia.Duration");
                Duration=resultList;
            }
            catch(Exception ex)                
            {
                // On failure the field is left as it was, and that value is returned.
                Logger log=Logger.getLogger(EnvironmentalExposuresHealthAnnotation.class.getName());
                log.error("EnvironmentalExposuresHealthAnnotation:getDuration throws exception ... ...", ex);
            }
        }
        return Duration;
    }

    public void setDuration(Collection Duration)
    {
        this.Duration = Duration;
    }
    public boolean equals(Object obj) 
    {
        boolean eq = false;

        if (obj instanceof EnvironmentalExposuresHealthAnnotation) {
            EnvironmentalExposuresHealthAnnotation c = (EnvironmentalExposuresHealthAnnotation)obj;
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

        // Gives 0 for a null id, else the id's hash.
        if (this.getId() != null) {
            h += this.getId().hashCode();
        }
        
        return h;
    }
}
