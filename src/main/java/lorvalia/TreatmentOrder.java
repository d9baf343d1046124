/*
 * Holds one treatment order, with an id, a cycle number, a link to one regimen and collections of
 * chemotherapy and radiation annotations. Each association getter loads lazily: when the cached
 * field needs loading, it builds an HQL query on this order's id and runs it through the shared
 * application service. It stores the result in the field, so later calls return that stored value.
 * Equality and hashing use only the id, so set the id before putting instances in hash-based
 * collections.
 */
package lorvalia;

import gov.nih.nci.common.util.HQLCriteria;
import gov.nih.nci.system.applicationservice.ApplicationService;
import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Logger;

public class TreatmentOrder implements Serializable {
	private static final long serialVersionUID = 1234567890L;
	public Long id;
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
	
	public Integer cycle;
    public Integer getCycle() {
        return cycle;
    }
    public void setCycle(Integer cycle) {
        this.cycle = cycle;
    }
	private java.util.Collection chemoRXAnnotationCollection = new HashSet();
	public java.util.Collection getChemoRXAnnotationCollection() {
		// A query runs only when the field is null or its class name contains "PersistentSet"
		// after the first character. The initial empty HashSet, or a list stored by an earlier
		// query, is returned without querying.
		if((chemoRXAnnotationCollection==null)||(chemoRXAnnotationCollection.getClass().getName().indexOf("PersistentSet")>0))
		{
			try
			{
				// A String id would be quoted, but a Long id is appended bare, so id 42 gives the
				// clause parent.id=42 and a null id gives parent.id=null.
				String idString = (Class.forName("java.lang.String").isInstance(getId()))? "'" + getId()+"'":""+getId();
				String hql = "select parent.chemoRXAnnotationCollection from lorvalia.TreatmentOrder as parent where parent.id="+idString;
				HQLCriteria hqlCriteria =new HQLCriteria(hql);
				ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();
				// The second argument names the result class; the returned list replaces the
				// field.
				List resultList = applicationService.query(hqlCriteria,"lorvalia.ChemoRXAnnotation");
				chemoRXAnnotationCollection = resultList;
			}
			catch(Exception ex)
			{
			    	// On any failure the error is logged and the field keeps its previous value,
			    	// which is then returned.
			    	Logger log = Logger.getLogger(lorvalia.TreatmentOrder.class.getName());
				log.error("TreatmentOrder:getChemoRXAnnotationCollection throws exception ... ...",ex);
			}
		}
		return chemoRXAnnotationCollection;
	}
	public void setChemoRXAnnotationCollection(java.util.Collection chemoRXAnnotationCollection) {
		this.chemoRXAnnotationCollection = chemoRXAnnotationCollection;
	}
	private TreatmentRegimen treatmentRegimen;
	public TreatmentRegimen getTreatmentRegimen() {
		// Reloads when no regimen is cached or the cached object's class name contains '$' past
		// its first character.
		if((treatmentRegimen==null)||(treatmentRegimen.getClass().getName().indexOf('$')>0))
		{
			try
			{
				String idString = (Class.forName("java.lang.String").isInstance(getId()))? "'" + getId()+"'":""+getId();
				String hql = "select parent.treatmentRegimen from lorvalia.TreatmentOrder as parent where parent.id="+idString;
				HQLCriteria hqlCriteria =new HQLCriteria(hql);
				ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();
				List resultList = applicationService.query(hqlCriteria,"lorvalia.TreatmentRegimen");
				// Only the first row is kept; a null or empty result sets the field to null.
				if(resultList!=null&&resultList.size()>0)
				{
					treatmentRegimen = (TreatmentRegimen)resultList.get(0);
				}
				else
				{
					treatmentRegimen = null;
				}
			}
			catch(Exception ex)
			{
			    	Logger log = Logger.getLogger(lorvalia.TreatmentOrder.class.getName());
				log.error("TreatmentOrder:getTreatmentRegimen throws exception ... ...",ex);
			}
		}
		return treatmentRegimen;
	}
	public void setTreatmentRegimen(TreatmentRegimen treatmentRegimen) {
		this.treatmentRegimen = treatmentRegimen;
	}
	private java.util.Collection radRXAnnotationCollection = new HashSet();
	public java.util.Collection getRadRXAnnotationCollection() {
		// Same load rule as the chemotherapy collection, but the query returns radiation
		// annotations.
		if((radRXAnnotationCollection==null)||(radRXAnnotationCollection.getClass().getName().indexOf("PersistentSet")>0))
		{
			try
			{
				String idString = (Class.forName("java.lang.String").isInstance(getId()))? "'" + getId()+"'":""+getId();
				String hql = "select parent.radRXAnnotationCollection from lorvalia.TreatmentOrder as parent where parent.id="+idString;
				HQLCriteria hqlCriteria =new HQLCriteria(hql);
				ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();
				List resultList = applicationService.query(hqlCriteria,"lorvalia.RadRXAnnotation");
				radRXAnnotationCollection = resultList;
			}
			catch(Exception ex)
			{
			    	Logger log = Logger.getLogger(lorvalia.TreatmentOrder.class.getName());
				log.error("TreatmentOrder:getRadRXAnnotationCollection throws exception ... ...",ex);
			}
		}
		return radRXAnnotationCollection;
	}
	public void setRadRXAnnotationCollection(java.util.Collection radRXAnnotationCollection) {
		this.radRXAnnotationCollection = radRXAnnotationCollection;
	}
	/**
	 * Equal only when this id is non-null and equals the other order's id, so two orders without
	 * ids are unequal, even the same instance.
	 */
	public boolean equals(Object obj)
	{
		boolean eq = false;
		if(obj instanceof TreatmentOrder)
		{
			TreatmentOrder c = (TreatmentOrder)obj;
			Long thisId = this.getId();
			if(thisId != null)
			if(thisId.equals(c.getId()))
			{
				eq = true;
			}
		}
		return eq;
	}
	public int hashCode()
	{
		// Yields 0 for a null id and otherwise the Long's own hash, which agrees with the id-only
		// rule in equals.
		int h = 0;
		if(this.getId()!=null)h+=this.getId().hashCode();
		return h;
	}
}
