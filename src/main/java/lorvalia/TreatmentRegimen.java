/*
 * Holds a treatment regimen, with an id and a text value, plus lazily loaded links to its
 * treatment orders and to one participant. Each association getter queries the shared application
 * service by this regimen's id when the cached field needs loading. It stores the result and then
 * returns the field. Equality and hashing use only the id.
 */
package lorvalia;

import gov.nih.nci.common.util.HQLCriteria;
import gov.nih.nci.system.applicationservice.ApplicationService;
import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Logger;

public class TreatmentRegimen implements Serializable {
	private static final long serialVersionUID = 1234567890L;
	public Long id;
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
	
	/**
	 * Public text field that shares the class's name; getTreatmentRegimen returns this string, not
	 * a related object.
	 */
	public String TreatmentRegimen;
    public String getTreatmentRegimen() {
        return TreatmentRegimen;
    }
    public void setTreatmentRegimen(String TreatmentRegimen) {
        this.TreatmentRegimen = TreatmentRegimen;
    }
	private java.util.Collection treatmentOrderCollection = new HashSet();
	public java.util.Collection getTreatmentOrderCollection() {
		// A query runs only when the field is null or its class name contains "PersistentSet"
		// after the first character, so a new regimen returns its empty HashSet without querying.
		if((treatmentOrderCollection==null)||(treatmentOrderCollection.getClass().getName().indexOf("PersistentSet")>0))
		{
			try
			{
				// A Long id of 7 gives the clause parent.id=7; only a String id would be wrapped
				// in quotes.
				String idString = (Class.forName("java.lang.String").isInstance(getId()))? "'" + getId()+"'":""+getId();
				String hql = "select parent.treatmentOrderCollection from lorvalia.TreatmentRegimen as parent where parent.id="+idString;
				HQLCriteria hqlCriteria =new HQLCriteria(hql);
				ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();
				List resultList = applicationService.query(hqlCriteria,"lorvalia.TreatmentOrder");
				// The query result replaces the field; on an exception the error is logged and the
				// old value is returned.
				treatmentOrderCollection = resultList;
			}
			catch(Exception ex)
			{
			    	Logger log = Logger.getLogger(lorvalia.TreatmentRegimen.class.getName());
				log.error("TreatmentRegimen:getTreatmentOrderCollection throws exception ... ...",ex);
			}
		}
		return treatmentOrderCollection;
	}
	public void setTreatmentOrderCollection(java.util.Collection treatmentOrderCollection) {
		this.treatmentOrderCollection = treatmentOrderCollection;
	}
	private Participant Participant;
	public Participant getParticipant() {
		// Reloads when no participant is cached or its class name contains '$' past the first
		// character; on any exception the error is logged and the cached value is returned
		// unchanged.
		if((Participant==null)||(Participant.getClass().getName().indexOf('$')>0))
		{
			try
			{
				String idString = (Class.forName("java.lang.String").isInstance(getId()))? "'" + getId()+"'":""+getId();
				String hql = "select parent.Participant from lorvalia.TreatmentRegimen as parent where parent.id="+idString;
				HQLCriteria hqlCriteria =new HQLCriteria(hql);
				ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();
				List resultList = applicationService.query(hqlCriteria,"lorvalia.Participant");
				// Keeps only the first row; a null or empty result sets the participant to null.
				if(resultList!=null&&resultList.size()>0)
				{
					Participant = (Participant)resultList.get(0);
				}
				else
				{
					Participant = null;
				}
			}
			catch(Exception ex)
			{
			    	Logger log = Logger.getLogger(lorvalia.TreatmentRegimen.class.getName());
				log.error("TreatmentRegimen:getParticipant throws exception ... ...",ex);
			}
		}
		return Participant;
	}
	public void setParticipant(Participant Participant) {
		this.Participant = Participant;
	}
	/**
	 * Equal only when this id is non-null and matches the other regimen's id, so regimens without
	 * ids never compare equal.
	 */
	public boolean equals(Object obj)
	{
		boolean eq = false;
		if(obj instanceof TreatmentRegimen)
		{
			TreatmentRegimen c = (TreatmentRegimen)obj;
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
		// Returns 0 for a null id and otherwise the id's hash, which agrees with equals.
		int h = 0;
		if(this.getId()!=null)h+=this.getId().hashCode();
		return h;
	}
}
