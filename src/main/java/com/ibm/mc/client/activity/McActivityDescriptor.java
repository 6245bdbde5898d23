package com.ibm.mc.client.activity;

import com.ibm.mc.client.McConnectionManager;
import com.ibm.mc.client.McKey;
import com.ibm.mc.client.McManageable;
import com.ibm.mc.client.McManageableData;
import com.ibm.mc.client.notification.McCoordinator;
import com.ibm.mc.client.notification.McEventCoordinator;
import com.ibm.mc.client.notification.McNotifier;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMessage;
import com.ibm.mc.client.util.McOSSpecifications;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;
import com.ibm.mc.client.util.McUtilities;

import java.io.Serializable;

/**

The McActivityDescriptor class is abstract superclass of all activity
descriptors used to describe activities to the Management Central
infrastructure.  This class must be subclassed to provide a descriptor
for each activity type.

<p>The McActivityDescriptor describes the static properties of the
activity of this type.  The class <a
href=McActivityDescriptor.html>McActivityDescriptor</a> is a
<code>McManageableData</code> subclass.
<p>
Installation of a descriptor creates a "Task Template" for the
described type of activity.  Execution of the activity creates an
instance of this activity with static properties propagated from the
descriptor that has been defined.


<br>&nbsp;
<table border=0 cellspacing=3 cellpadding=0 ><tr><td width="6%"></td><td>
	<table border=0 cellspacing=0 cellpadding=0 ><tr><td bgcolor="#330066">
		<table border=0 cellspacing=1 cellpadding=3 ><tr><td width="81" valign="top" bgcolor="#66CCFF"><b>
<a href="McActivityDescriptorIfc.html">
		McActivityDescriptorIfc</a></b></td><td width="600" valign="middle" bgcolor="#CCFFCC">
			The  <b><i>McActivityDescriptorIfc</i></b> interface defines the <a href=McActivityDescriptorIfc.html> interface</a>
			to a descriptor describing an activity running in IBM Systems Director Navigator for i.
		</td></tr></table>
	</td></tr></table>
</td></tr></table>

@ibm-api
 */
public abstract class McActivityDescriptor
        extends McManageableData
        implements McActivityDescriptorIfc {

    private static String getCopyright(){
        return "(C) Copyright IBM Corp. 1999,2004";
    }

    /**
     * Serialized descriptors depend on this value; changing it stops previously serialized
     * instances from deserializing.
     */
    static final long serialVersionUID = -2070159615792219860L;

/**
Attached Status for this activity
@exclude
 */
    protected McStatusIfc status=null;
/**
Attached Result for the activity
@exclude
 */
    protected McResultIfc result=null;
/**
Attached implementation of activity
@exclude
*/
    protected McActivityIfc activity=null;
/**
Attached coordinator for this activity
@exclude
*/
    protected McEventCoordinator coordinator = null;

/**
McKey for this activity descriptor
*/
    private McKey mcKey = null;
/**
Sharing value of shared, private, or activity wide
*/
    protected int sharing = 0;
/**
Private activity
*/
    private boolean privateAct=false;
/**
Schedule ID.
*/
    private int scheduleID=0;

/**
Automatic restart flag
@exclude
@serial */
     private int autoRestart=0;

/**
Status to ignore
@exclude
*/
     public int statusToIgnore=0;
/**
Status count
@exclude
*/
     public long statusCount=0;

/**
Constructor for Activity Descriptor with no category.

@param name -- name for the descriptor  (must be unique for all managed objects
and descriptors within a group of shared systems)
@param description - description of the descriptor (optional)
@param sharing -- int to indicate the sharing for this descriptor
(see @link #setSharing)
@param applicationData -- data that can be described to an application.  Template
descriptor fields of startDate and endDate have been reserved for this use
@throws McException -- exception detailing cause of problem
 */
    public McActivityDescriptor(String name,
                                String description,
                                int sharing,
                                Serializable applicationData)
                                throws McException {
        super(name, description, applicationData);

        // The range check can only follow the super call, so the superclass state is already built
        // when an out-of-range sharing value is rejected. The value FULL passes here.
        if ((sharing<McManageable.SHARINGMIN) || (sharing>McManageable.SHARINGMAX)) {
            Object[] subs = {"3",Integer.toString(sharing),
                                       "McActivityDescriptor", this.getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE",2,subs));}

        this.status=null;
        this.result=null;
        // Each descriptor starts with its own coordinator, so listeners are never shared between
        // newly constructed descriptors.
        this.coordinator = new McCoordinator();
        this.mcKey=null;
        this.sharing = sharing;
        this.privateAct=false;
        this.scheduleID=0;
        return;
    }
/**
Constructor for Activity Descriptor with no category

This constructor used to indicate whether the name used is automatically
generated from the type and owner or is a name provided by the user of
the API.  true value means that the name is automatically generated,
false means that the name is programmatically set up by the creator
of the object.

@param name -- name for the descriptor  (must be unique for all managed objects
within a group of shared systems)
@param description - description of the descriptor (optional)
@param sharing -- int to indicate the sharing for this descriptor
(see @link #setSharing)
@param applicationData -- data that can be described to an application.  Template
descriptor fields of startDate and endDate have been reserved for this use
@param autoIncrement true indicates using next generated counter value for display name,
@throws McException -- exception detailing cause of problem
 */
    public McActivityDescriptor(String name,
                                String description,
                                int sharing,
                                Serializable applicationData,
                                boolean autoIncrement) throws McException {
        super(name, description, applicationData, autoIncrement);

        // Same range check as the first constructor; FULL is accepted here too.
        if ((sharing<McManageable.SHARINGMIN) || (sharing>McManageable.SHARINGMAX)) {
            Object[] subs = {"3",Integer.toString(sharing),
                                       "McActivityDescriptor", this.getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE",2,subs));}

        this.status=null;
        this.result=null;
        this.coordinator = new McCoordinator();
        this.mcKey=null;
        this.sharing = sharing;
        this.privateAct=false;
        this.scheduleID=0;
        return;
    }

/**
Constructor for Activity Descriptor with category.
@param name -- name for the descriptor  (must be unique for all managed objects
within a group of shared systems)
@param description - description of the descriptor (optional)
@param sharing -- int to indicate the sharing for this descriptor
(see @link #setSharing)
@param applicationData -- data that can be described to an application.  Template
descriptor fields of startDate and endDate have been reserved for this use.
@param autoIncrement boolean passed into next level of constructor to manage name
Field.
@param category -- category for this managable

@throws McException -- exception detailing cause of problem
 */
    public McActivityDescriptor(String name,
                                String description,
                                int sharing,
                                Serializable applicationData,
                                boolean autoIncrement,
                                String category) throws McException {
        super(name, description, applicationData, autoIncrement, category);

        // Same range check as the first constructor; FULL is accepted here too.
        if ((sharing<McManageable.SHARINGMIN) || (sharing>McManageable.SHARINGMAX)) {
            Object[] subs = {"3",Integer.toString(sharing),
                                       "McActivityDescriptor", this.getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE",2,subs));}

        this.status=null;
        this.result=null;
        this.coordinator = new McCoordinator();
        this.mcKey=null;
        this.sharing = sharing;
        this.privateAct=false;
        this.scheduleID=0;
        return;
    }

/**
Constructor for Activity Descriptor when private (all attributes specified)
@param name -- name for the descriptor  (must be unique for all managed objects
within a group of shared systems)
@param description - description of the descriptor (optional)
@param sharing -- int to indicate the sharing for this descriptor
(see @link #setSharing)
@param applicationData -- data that can be described to an application. Template
descriptor fields of startDate and endDate have been reserved for this use.
@param autoIncrement boolean passed into next level of constructor to manage name
Field.
@param category - category for this descriptor (optional)
@param privateAct -- if true -- default = false, indicates the descriptor
is "private" to the application, and not required to be unique in a
shared environment.
@throws McException -- exception detailing cause of problem
 */
    public McActivityDescriptor(String name,
                                String description,
                                int sharing,
                                Serializable applicationData,
                                boolean autoIncrement,
                                String category,
                                boolean privateAct) throws McException {
        super(name, description, applicationData, autoIncrement, category);

        // Same range check as the first constructor; FULL is accepted here too.
        if ((sharing<McManageable.SHARINGMIN) || (sharing>McManageable.SHARINGMAX)) {
            Object[] subs = {"3",Integer.toString(sharing),
                                       "McActivityDescriptor", this.getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE",2,subs));}

        this.status=null;
        this.result=null;
        this.coordinator = new McCoordinator();
        this.mcKey=null;
        this.sharing = sharing;
        // This is the only constructor that can make a descriptor private; the others always leave
        // it shared.
        this.privateAct=privateAct;
        this.scheduleID=0;
        return;
    }

/**
Set activity in this descriptor from an existing activity descriptor with
the same McKey.
@param act activity descriptor to set internal descriptor from
@throws McException  thrown if activity does not match
*/
    void setActivityFrom(McActivityDescriptor act)
                             throws McException{
        // This only succeeds when the other descriptor has an equal McKey. The activity reference
        // is shared, not copied. A null argument is rejected with an exception.
        if ((act!=null) && (this.getMcKey().equals(act.getMcKey()))) {
            this.activity=act.getActivity();
            return;
        }
        Object[] subs = {"1",
                                   McException.parmStr(act),
                                   "completeSerializable",
                                   this.getClass().getName()};
        throw new McException(McService.getMessage("CPFB9BE",2,subs));

    }

/**
Gets sharing value for this activity

@return int sharing attribute for this descriptor
@throws McException -- exception detailing cause of problem
 */
	@Override
	public int getSharing()
		throws McException {
		return sharing;
	}


/**
Sets sharing value for this activity.  Values outside 0..3 and the
value 2 are rejected.

@param theSharing sharing attribute for this descriptor
@throws McException -- exception detailing cause of problem
 */
    @Override
	public void setSharing(int theSharing)
                                throws McException {
        // Unlike the constructors, this also rejects McManageable.FULL; values outside
        // SHARINGMIN..SHARINGMAX are rejected as well.
        if (     (theSharing>=McManageable.SHARINGMIN) &&
                 (theSharing<=McManageable.SHARINGMAX) &&
                 (theSharing!=McManageable.FULL)
                                               ) {
            sharing= theSharing;
        } else {
            Object[] subs = {"1",Integer.toString(theSharing),
                                       "setSharing", this.getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE",2,subs));
        }
        return;
    }

/**
  Method to create McKey for this managable object
 */
    public final void createMcKey() throws McException {
        // A private descriptor gets a key that includes its hashCode, so its name need not be
        // unique among shared descriptors.
        if (privateAct==false) {
            mcKey = new McKey(this);}
        else
            if (privateAct==true) {
                mcKey = new McKey(this,this.hashCode());
            }
    }

/**
Returns McKey of this activity descriptor object.

@return McKey - <a href=McKey.html> McKey</a> representing descriptor
@throws McException -- exception detailing cause of problem
 */
    public final McKey getMcKey()
                          throws McException {
        // A key computed here is not stored, so every call before createMcKey builds a new McKey.
        // The private form is built from this.hashCode().
        if ((mcKey==null)&&
            (privateAct==false))
            return new McKey(this);
        else
            if ((mcKey==null)&&
                (privateAct==true))
                return new McKey(this,this.hashCode());
        return mcKey;
        }

/**
Add an activity to Management Central. This will make the descriptor known to
  Navigator for i and allow tasks to be initiated on this activity type.

@return boolean if true the descriptor has recognized a change in data that must
be updated in the repository.
@throws McException -- exception detailing cause of problem
 */
  @Override
  public boolean addManageability()
     throws McException {
           boolean updateNeeded=false;
           // The superclass registration runs first. The already-active check after it does not
           // undo that registration.
           try {updateNeeded = super.addManageability();
                // A descriptor that already holds an activity cannot be added again. This
                // exception is also caught below and rethrown wrapped in CPFB945.
                if (activity!=null)
                    {
                     Object[] subs = {"addManageability", this.getClass().getName()};
                     throw new McException(McService.getMessage("CPFB9B3",2,subs));
                    }
                // The creation date is set before the status exists, so the status can copy it on
                // the next steps.
                this.setDateCreated();
                // Clearing first makes getStatus build a new status through createStatus instead
                // of reusing an earlier one.
                status=null;
                status=this.getStatus();
                status.setDateCreated(this.getDateCreated());
                this.createActivity();
                ((McActivityInfraIfc) activity).addManageability(this);
                // Initialized is set only after the activity accepted the descriptor. Any failure
                // before this point leaves the status at the value mapped from the exception.
                status.setIntValue(McStatusIfc.Initialized);
  return updateNeeded;
        }
   catch (Throwable e) {
         // Status may still be null if the failure came before getStatus ran.
         if (status!=null)
            status.setIntValue(status.getIntValue(e));
         Object[] subs = {"addManageability", this.getClass().getName()};
         throw new McException(McService.getMessage("CPFB945",2,subs),e);
   }
  }

    /**
Activate this activity descriptor in the server after it has been created if
not previously active in the current environment<br>
Used to allow the descriptor to cause a call to its activate method
from the server when the descriptor is first created and has
been rejoined to its superclasses.
Then a user of this API may also override this to
receive a specific notification when this occurs.
Superclasses and descendants of this activity descriptor may override
this method to take specific actions on their managable when this occurs.
<p>
If the superclass returns false, then it indicates that no action is required
by one of the superclasses of the managable object in the descendant being
activated.  It is up to the descendant being activated to determine whether
action is required based on their own application specific processing.

@return boolean - true - signifies that this managable has been activated and the
                        repository copy of the managable version needs to be updated in
                        the repository
@throws McException
     */
  @Override
public boolean activateManageability()
                                        throws McException{
         boolean updateNeeded = false;
         try {
           // An attached activity that is not an McActivityInfraIfc is refused. A null activity
           // falls through to creation below.
           if ((activity!=null) && !(activity instanceof McActivityInfraIfc))
           {
             Object[] subs = {"activateManageability", this.getClass().getName()};
             throw new McException(McService.getMessage("CPFB9B3",2,subs));
           }
      if (activity==null)           {
            updateNeeded = super.activateManageability();
            // Any old reference is dropped before a new activity is created, so the activity
            // always gets a fresh instance.
            this.releaseActivity();
            this.createActivity();
            ((McActivityInfraIfc) activity).activateManageability(this);
          }
      // This runs after the first block as well. If the new activity still reports no descriptor,
      // activation is done a second time.
      if (activity!=null) // check if activity needs to be updated
          if (((McActivityInfraIfc) activity).getDescriptor()==null)
            { updateNeeded = super.activateManageability()||updateNeeded;
              this.releaseActivity();
              this.createActivity();
              ((McActivityInfraIfc) activity).activateManageability(this);
            }
          return updateNeeded;
          }
          catch (Throwable e) {
                 if (status!=null)
                    status.setIntValue(status.getIntValue(e));
                 Object[] subs = {"activateManageability", this.getClass().getName()};
                 throw new McException(McService.getMessage("CPFB945",2,subs),e);
          }
  }
/**
De-activate the activity descriptor in the server when the application
is no longer interested in this activity descriptor.<br>
Frees activity objects that currently are associated with this
descriptor if they are available.

@throws McException
 */
  @Override
public void deactivateManageability()
         throws McException{

         try {

                   if(activity==null || activity instanceof McActivityInfraIfc)
                   {
                       // The host address is recorded whenever the activity is null or an
                       // infrastructure activity. With any other activity type nothing happens and
                       // no exception is thrown.
                       systemName = McConnectionManager.getLocalEnvironment().getHostAddress();

                       // Releasing only drops the reference; the activity object itself receives
                       // no call here.
                       if(activity!=null)
                           this.releaseActivity();

                   }

             }
             catch (Throwable e) {
                    if (status!=null)
                       status.setIntValue(status.getIntValue(e));
                    Object[] subs = {"deactivateManageability", this.getClass().getName()};
                    throw new McException(McService.getMessage("CPFB945",2,subs),e);
                 }

  }

/**
Change the local version of this activity descriptor by
 copying another version of the managable
into the descriptor.<br>
For more information see
@link #changeBasedOn.
@param manageable - other version of this activity descriptor  that will be used as a basis for the
    change.
@throws McException -- exception detailing cause of problem
 */
public void changeManageability(McManageable manageable)
                         throws McException{
         try {
                if (this==manageable) return;
                // Classes are compared by name, not by Class object, and the owners must be equal.
                // Otherwise an exception is thrown, which the catch below wraps in a CPFB945
                // exception.
                if (!(this.getClass().getName().equals(manageable.getClass().getName())) ||
                    !(this.getOwner().equals(manageable.getOwner()))){
                    Object[] subs = {"changeManageability",
                                     this.getClass().getName()};
                    throw new McException(McService.getMessage("CPFB9B3",2,subs));
                    }
                // The old key is read before mcKey is replaced, so the activity can still find the
                // entry held under the previous key.
                McKey oldKey = this.getMcKey();
                this.mcKey=manageable.getMcKey();
                this.changeBasedOn(manageable);

                // The activity is only told about the change when it is an infrastructure
                // activity. Others see the new data on the descriptor alone.
                if(activity instanceof McActivityInfraIfc)
                    ((McActivityInfraIfc)activity).changeManageability(this, oldKey);

                }
                catch (Throwable e) {
                // Status is only updated while it is not finalized. An infrastructure activity
                // gets to map the exception itself; any other case sets the value derived from the
                // exception directly.
                if ((status !=null) && (status.isNotFinalized())) {
                         if ((activity != null) && (activity instanceof McActivityInfraIfc)) {
				    	 McActivityInfraIfc act=(McActivityInfraIfc)activity;
                                         act.setStatusOnException(e);
                         } else {
                                 status.setIntValue(status.getIntValue(e));
                         }
                }
                Object[] subs = {"changeManageability", this.getClass().getName()};
                throw new McException(McService.getMessage("CPFB945",2,subs),e);
            }
}

/**
Change this activity descriptor to be based on another version of
itself.<br>
For more information see
@link #changeManageability.
@param manageable - other version of this activity descriptor that will be used as a basis for the
    change.
@throws McException -- exception detailing cause of problem
*/
@Override
public void changeBasedOn(McManageable manageable)
                          throws McException{

               // Comparing a descriptor with itself changes nothing, including the change date.
               if (this==manageable) return;
                if (!(this.getClass().getName().equals(manageable.getClass().getName())) ||
                    !(this.getOwner().equals(manageable.getOwner()))){
                    Object[] subs = {"changeBasedOn",
                                     this.getClass().getName()};
                    throw new McException(McService.getMessage("CPFB9B3",2,subs));
                    }
                // Name, description, category, sharing and application data are taken over. McKey,
                // the private flag and the schedule ID are left as they are.
                this.setName(manageable.getName());
                this.setDescription(manageable.getDescription());
                this.setCategory(manageable.getCategory());
                // This assigns the field directly rather than calling setSharing. A FULL value
                // from the other version is therefore accepted here, though setSharing would
                // reject it.
                this.sharing = manageable.getSharing();
                this.setDateChanged();
		        // Application attributes are deep-copied, so later changes in the other version do
		        // not show up here.
		        this.setApplicationAttributes((Serializable) McUtilities.deepCopy(manageable.getApplicationAttributes()));
                // This creates a deep copy of the coordinator
                this.coordinator = (McEventCoordinator) McUtilities.Deserialize(McUtilities.Serialize(((McActivityDescriptor) manageable).coordinator));
}

/**
Remove this activity descriptor from Management Central.  Use only when complete removal is this descriptor is
necessary.
@throws McException -- exception detailing cause of problem
 */
    @Override
    public void removeManageability()
                             throws McException{
              try {
                  // The activity is told first and then released. systemName is cleared even when
                  // no infrastructure activity is attached.
                  if(activity instanceof McActivityInfraIfc) {
                      ((McActivityInfraIfc) activity).removeManageability(this);
                      this.releaseActivity();
                  }
                  this.systemName=null;
              }
              catch (Throwable e) {
                     if (status!=null)
                        status.setIntValue(status.getIntValue(e));
                     Object[] subs = {"removeManageability", this.getClass().getName()};
                     throw new McException(McService.getMessage("CPFB945",2,subs),e);
                   }

}

@Override
public Object deepCopy() throws McException {
        McActivityDescriptor desc = null;
        // sharing, privateAct, autoRestart and scheduleID are set explicitly on the copy, whatever
        // super.deepCopy has done with them.
        try { desc = (McActivityDescriptor) super.deepCopy();
              desc.sharing = this.sharing;
              desc.privateAct=this.privateAct;
              desc.autoRestart = this.autoRestart;
              desc.scheduleID = this.scheduleID;

              // copy reference for coordinator
              desc.coordinator=this.coordinator;

              // copy serializabled McKey
              if (this.mcKey!=null)
                  desc.mcKey = (McKey) this.mcKey.deepCopy();

              // copy serializable status
              if (this.status !=null)
                  desc.status = (McStatusIfc) this.status.deepCopy();

              // copy serializable result
              if (this.result!=null)
                desc.result = (McResultIfc) this.result.deepCopy();

              // share the reference to the activity
              desc.setActivityFrom(this);

              return desc;

        }
        catch (Throwable e) {
               // Any failure is traced, logged and rethrown as a CPFB9B4 exception with the
               // original as its cause.
               Object [] subs = new Object[1];
               subs[0] = this.getClass().getName();
               McMessage msgText = McService.getMessage("CPFB9B4",2,subs);
               McException e1 = new McException(msgText,e);
               if (McTrace.isTraceErrorOn()){
                  McTrace.logError("McActivityDescriptor.deepCopy",this.toString(),e);}
               McService.log(e1);
               throw e1;
        }
}
/**
Clones shallow copy of this object, without activity, McKey, status and result.<br><br>
@return clone of this McActivityDescriptor
@throws CloneNotSupportedException - cannot continue execution.
 */
    @Override
	public Object clone()
                              throws CloneNotSupportedException{
    	McActivityDescriptor descriptor = null;
        try {
               descriptor = (McActivityDescriptor) super.clone();
               // A clone starts detached: there is no activity, key, status or result, and a new
               // key is derived on the next getMcKey call. The coordinator is left as
               // super.clone() returned it.
               descriptor.activity=null;
               descriptor.mcKey=null;
               descriptor.status=null;
               descriptor.result=null;
               // This goes through the setter, so a subclass override of setScheduleID also runs
               // for clones.
               descriptor.setScheduleID(0);
              }
              catch (Throwable e) {
                         Object [] subs = new Object[1];
                         subs[0] = this.getClass().getName();
                         McMessage msgText = McService.getMessage("CPFB9B4",2,subs);
                         McService.log(new McException(msgText,e));
                         if (McTrace.isTraceErrorOn()){
                                 McTrace.logError("McManageableData.clone",this.toString(),e);}
                         // The original cause is only logged; the CloneNotSupportedException does
                         // not chain it.
                         throw new CloneNotSupportedException("McManageableData.clone has failed");
                       }
              return descriptor;
           }
/**
This method must be implemented to return a String value for the class name of
an <a href=McActivity.html> McActivity</a> class used for the implementation of this
activity descriptor.  The instantiated class must implement both
McActivityIfc and McNotifier.
<br>&nbsp;

<table border=0 cellspacing=3 cellpadding=0 ><tr><td width="6%"></td><td>
	<table border=0 cellspacing=0 cellpadding=1 ><tr><td bgcolor="#330066">
		<table border=0 cellspacing=1 cellpadding=3 ><tr><td width="81" valign="top" bgcolor="#66CCFF">Note:</td>
            <td width="600" valign="middle" bgcolor="#CCFFCC">
The class is created by dynamic instantiation of the returned name.
		</td></tr></table>
	</td></tr></table>
</td></tr></table>

<br>&nbsp;

@ibm-abstract
@return String containing the name of a McActivity subclass, never null
@throws McException
 */
    @Override
	public abstract String getActivityClass()
                                throws McException;

/**
Returns the name of the activity action class that can
be used to execute the required activity.  This method
returns the string containing the binary name of the class
(binary names are used for dynamic instantiation of the
class during processing).  The binary name of a class is the
standard fully qualified name with dollar signs denoting inner
classes or member classes (e.x. com.myplace.package.outside$inside).
<p>Package name must be added at the beginning and correct
escaping must be used for any sub directories in the package name.
The java.lang.Class.forName() using the returned string must
not throw a ClassNotFoundException.

@ibm-abstract
@return String - binary name of the activity action class.
@throws McException
*/
    @Override
	public abstract String getActivityActionClass()
                                       throws McException;

/**
Get the local representation of the status associated with this
activity.  The status is created on first use by
the getStatus method through createStatus.
@return McStatusIfc  instance of the status for this activity
@throws McException -- exception detailing cause of problem
*/
   @Override
public McStatusIfc getStatus()
                              throws McException {
    // The status is created on the first call and reused after that, until setStatus or
    // addManageability replaces it.
    if (status==null)
        status=this.createStatus();
return status;
    }


/**
Get local representation of the activity.
 @return McActivityIfc  instance of the activity for this descriptor.  If the
           activity has not yet been created or transferred, then this value is null.
       if set then this will be an activity of type returned by getActivityClass
       see <a href=McActivityIfc.html> McActivityIfc</a>.
@throws McException -- exception detailing cause of problem
@exclude
 */
public McActivityIfc getActivity()
    throws McException {
      return activity;
    }

/**
Get local representation of the result.  The result is created on first use
through createResult.
@return McResultIfc  instance of the result for this decriptor.
        see <a href=McResultIfc.html>McResultIfc</a>.
@throws McException -- exception detailing cause of problem
*/
    @Override
	public McResultIfc getResult()
                               throws McException {
        // The result is created on the first call and reused after that, until setResult replaces
        // it.
        if (result==null)
            result=this.createResult();
        return result;
    }

/**
Returns private indicator from the activity descriptor.
@return boolean -- if true the descriptor was defined to be
                       private to the application, if false then
       it was defined as shared.
@throws McException
*/
    @Override
	public boolean getPrivate()
                                throws McException{
        return privateAct;
    }
/**
Returns  schedule identifier (scheduleID)
@return  int -- scheduleID returned
*/
   @Override
public int getScheduleID()
     throws McException{
         return scheduleID;
      }

/**
Set private attribute.  Fails if the descriptor is already managed.

@param value  true -> private, false -> shared
@throws McException -- exception detailing cause of problem
 */
    public void setPrivate(boolean value)  throws McException {
        // The private flag decides how the McKey is built, so it may only change before the
        // descriptor is managed.
        if (!this.isManaged()){
          privateAct=value;
        }
        else{
          Object[] subs = {"setPrivate",
                                     this.getClass().getName()};
          throw new McException(McService.getMessage("CPFB9B3",2,subs));
        }
    }
/**
Sets  schedule identifier (scheduleID)

@param value scheduleID for scheduling
@exclude
@throws McException
 */
    public void setScheduleID(int value) throws McException {
          scheduleID = value;
    }

/**
Get the reference to the McEventCoordinator for this McActivityDescriptorIfc implementation.

The coordinator is used by event consumers to register for
"state change" events.

@return <a href="McEventCoordinator.html">
            McEventCoordinator</a> --
                component providing "state change" event handling
@throws McException
*/
@Override
public McEventCoordinator getEventCoordinator()
                                               throws McException{
    return coordinator;
}

/**
Sets local representation of the result.
@param result - valid McResultIfc object for the activity descriptor in use.
                If this is NULL then the setResult fails.
@throws McException -- exception detailing cause of problem
@exclude
*/
  public void setResult(McResultIfc result) throws McException {
      // Null is rejected, so once a result is set this field never goes back to null through this
      // method.
      if (result!=null){
         this.result=result;
         return;
      }
      Object[] subs = {"1",
                                    "null",
                                    "setResult",
                                    this.getClass().getName()};
      throw new McException(McService.getMessage("CPFB9BE",2,subs));
  }

/**
Sets local representation of the status.
@param status - valid McStatusIfc for descripor.
                If this is NULL then the setStatus fails.
@throws McException -- exception detailing cause of problem
@exclude
*/
  public void setStatus(McStatusIfc status) throws McException {
      // Null is rejected here; only addManageability and clone ever clear the status.
      if (status!=null){
         this.status=status;
         return;
      }
      Object[] subs = {"1",
                                    "null",
                                    "setStatus",
                                    this.getClass().getName()};
      throw new McException(McService.getMessage("CPFB9BE",2,subs));
  }


/**
Creates local representation of the status.
@return instance of a status for this implementation of an activity
                    descriptor.
@throws McException
@exclude
*/
 public abstract McStatusIfc createStatus() throws McException;

/**
Creates local representation of the Result.
@return instance of a result for this implementation of an activity
                    descriptor.
@throws McException
@exclude
 */
 public abstract McResultIfc createResult() throws McException;

/**
Retrieve automatic restart attribute from Activity

@return    int autoRestartOn | autoRestartOff

@throws McException
@exclude
 */
 public int getAutoRestart()  throws McException {
                   return autoRestart;}

/**
Set the automatic restart attribute on this activity descriptor.
@param value  autoRestartOn | autoRestartOff  (see constants defined on interface)
@throws McException

@exclude
 */
public void setAutoRestart(int value) throws McException   {

      autoRestart=value;
                  }

/**
Determines if run actions are executed in a separate thread
@return boolean - true if the operating system supports threaded impersonation
@throws McException
 */
    @Override
	public boolean runActionInThread()
         throws McException{
           // The value depends on the operating system, not on this descriptor.
           return McOSSpecifications.supportsThreadedImpersonation();
         }

       /**
Instantiate an instance of the activity class for implementation of this
activity descriptor and set the <i> activity</i> field to refer to the
activity instance.
@throws McException -- exception detailing cause of problem
@exclude
*/
  public void createActivity()
     throws McException {
       // The class name comes from getActivityClass and is instantiated dynamically, so a bad name
       // only shows up here at run time.
       Object dActivity=McUtilities.dynamicInstantiate(this.getActivityClass());
       // The instance must implement both McActivityIfc and McNotifier. Otherwise nothing is
       // assigned and the exception carries one message per interface, the second chained as the
       // cause.
       if (dActivity instanceof McActivityIfc && dActivity instanceof McNotifier)
          {activity = (McActivityIfc) dActivity; return;}
       Object[] subs1 = {dActivity.getClass().getName(),
                                      "McActivityIfc"};
       Object[] subs2 = {dActivity.getClass().getName(),
                                      "McNotifier"};
       throw new McException(McService.getMessage("CPFB93D",2,subs1),
                              new McException(McService.getMessage("CPFB93D",2,subs2)));
    }

/**
Release the activity of this descriptor by setting the reference to null.
@throws McException -- exception detailing cause of problem
@exclude
*/
public void releaseActivity()
     throws McException {
       // The activity object is left untouched; only this reference to it is dropped.
       activity = null;
    }

      /**
       *     Method toString provides the string representation of this object.
       *
       */

  @Override
  public  String toString()
     {return super.toString()+"\n"+
             "\tMcKey: "+mcKey+
             "\n\tStatus: "+status;
     }

    /**
       *  @exclude
       */
      public int getStatusToIgnore() throws McException {
                                      return statusToIgnore;
                                }

       /**
       *  @exclude
       */
                      public void setStatusToIgnore(int statusToIgnore) throws McException {
              this.statusToIgnore=statusToIgnore;}

       /**
       *  @exclude
       */
                    public long getStatusCount() throws McException {
                                              return statusCount;
                                        }

       /**
       *  @exclude
       */
                                        public void setStatusCount(long statusCount) { this.statusCount=statusCount; }

}
