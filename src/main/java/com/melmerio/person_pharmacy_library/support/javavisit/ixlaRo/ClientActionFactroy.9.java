package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo;
import com.melmerio.core.request.socket.IReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.DrawHumanBodyBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.EditTreatmentInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSCheckListBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSDoctorBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSDrugListBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSPersonModifyBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSRecipeInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSSubmitAuditHerbsBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSSubmitAuditWesternBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSUserBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSWesternDrugListBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSWesternRecipeBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.PersonConsultBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAddHerbsRecipeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAddWesternRecipeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorApplyAssistRecipeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorApplyTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorApplyTriageToUserEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAuditAssistRecipeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorCancelApplyTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorGetLocationEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorInvalidWesternRecipeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorReconnectingEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorReconnectionUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorRejectTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorSaveCaseAllergyInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorSaveCaseHistoryInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorStopVisitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorSubmitAuditEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorTriageUserEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorUpdatePersonInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorVideoInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DrawHumanBodyEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DrugAllergyUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.EditTreatmentInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.FMSPersonModifyEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.GetUserLocationBackEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.HealthGuidanceUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DrawHumanBodyBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.EditTreatmentInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSCheckListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDrugListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSPersonModifyBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSRecipeInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSSubmitAuditHerbsBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSSubmitAuditWesternBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWesternDrugListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWesternRecipeBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.PersonConsultBean;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes incoming socket data into events and passes them to the client event handler.
 */
public class ClientActionFactroy {
  /**
   * Receives every decoded event. The reader classes below are non-static inner classes, so each
   * needs an enclosing ClientActionFactroy instance to reach this handler.
   */
  private final IClientEventHandler clientEventHandler;

  /**
   * Reads a 4-byte big-endian element count that comes before each array. For example, bytes 00 00
   * 00 03 give 3, and FF FF FF FF give -1, which is rejected.
   */
  private static int readLength(DataInputStream in) throws IOException {
    int length = in.readInt();
    // A negative count would make the loops below read nothing and leave the stream off by the
    // elements the writer actually sent, so it fails with an IOException instead. Zero is allowed
    // and yields an empty array.
    if (length < 0) {
      throw new IOException("Invalid array length: " + length);
    }
    return length;
  }

  /**
   * Wire layout: an optional recipe bean, then an optional drug array. Each reader must consume
   * fields in exactly the writer's order, because nothing in the stream marks field boundaries.
   */
  public class DoctorAddHerbsRecipeEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorAddHerbsRecipeEvent evt = new DoctorAddHerbsRecipeEvent();
      {
        // Each object or string field is preceded by a presence flag. A false flag consumes one
        // byte and leaves the setter uncalled, so the event keeps whatever default it was
        // constructed with.
        if (in.readBoolean()) {
          {
            FMSRecipeInfoBean recipeInfo = new FMSRecipeInfoBean();
            FMSRecipeInfoBeanReader.read(recipeInfo, in);
            evt.setRecipeInfo(recipeInfo);
          }
        }
      }
      {
        // The array as a whole has its own presence flag. An absent array skips the setter, while
        // a present array with count 0 sets a zero-length array, so the handler can tell the two
        // apart.
        if (in.readBoolean()) {
          {
            int drugCount = readLength(in);
            List<FMSDrugListBean> drugList = new ArrayList<FMSDrugListBean>();
            for (int i=0;i<drugCount;i++) {
              // Every element carries its own presence flag. A false flag adds a null entry
              // instead of skipping it, so positions and the array length always match the count
              // that was sent.
              FMSDrugListBean drug = null;
              if (in.readBoolean()) {
                {
                  drug = new FMSDrugListBean();
                  FMSDrugListBeanReader.read(drug, in);
                }
              }
              // Adding null keeps index alignment. For example, count 2 with element flags true
              // then false gives an array of length 2 whose second entry is null.
              drugList.add(drug);
            }
            // Converting to an array keeps the element order of the stream.
            FMSDrugListBean[] drugs = drugList.toArray(new FMSDrugListBean[0]);
            evt.setDrugs(drugs);
          }
        }
      }
      // The handler is called only after every field has been read. If any read throws, no event
      // is delivered, and the stream is left partway through this message.
      ClientActionFactroy.this.clientEventHandler.onDoctorAddHerbsRecipeEvent(evt);
    }
  }
  /**
   * Same layout as the herbs recipe reader: an optional recipe bean, then an optional array of
   * western drug beans with per-element null flags.
   */
  public class DoctorAddWesternRecipeEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorAddWesternRecipeEvent evt = new DoctorAddWesternRecipeEvent();
      {
        if (in.readBoolean()) {
          {
            FMSWesternRecipeBean recipeInfo = new FMSWesternRecipeBean();
            FMSWesternRecipeBeanReader.read(recipeInfo, in);
            evt.setRecipeInfo(recipeInfo);
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
            int westernDrugCount = readLength(in);
            List<FMSWesternDrugListBean> westernDrugList = new ArrayList<FMSWesternDrugListBean>();
            for (int i=0;i<westernDrugCount;i++) {
              FMSWesternDrugListBean westernDrug = null;
              if (in.readBoolean()) {
                {
                  westernDrug = new FMSWesternDrugListBean();
                  FMSWesternDrugListBeanReader.read(westernDrug, in);
                }
              }
              westernDrugList.add(westernDrug);
            }
            FMSWesternDrugListBean[] westernDrugs = westernDrugList.toArray(new FMSWesternDrugListBean[0]);
            evt.setWesternDrugs(westernDrugs);
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorAddWesternRecipeEvent(evt);
    }
  }
  /**
   * Five optional strings, in this order: apply time, assist info, drug list, person info, recipe
   * code. Each string is a presence flag followed by a readUTF value.
   */
  public class DoctorApplyAssistRecipeEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorApplyAssistRecipeEvent evt = new DoctorApplyAssistRecipeEvent();
      {
        if (in.readBoolean()) {
          {
             // readUTF expects a 2-byte unsigned length followed by that many bytes of modified
             // UTF-8, so one string can be at most 65535 encoded bytes.
             evt.setApplyTime(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setAssistInfo(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setDrugList(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setPersonInfo(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setRecipeCode(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorApplyAssistRecipeEvent(evt);
    }
  }
  /**
   * The order is doctor bean, apply ID, apply message, message time, triage doctor bean, user
   * bean. The message time sits between the optional fields, and it has no flag.
   */
  public class DoctorApplyTriageEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorApplyTriageEvent evt = new DoctorApplyTriageEvent();
      {
        if (in.readBoolean()) {
          {
            FMSDoctorBean applyDoctorClientData = new FMSDoctorBean();
            FMSDoctorBeanReader.read(applyDoctorClientData, in);
            evt.setApplyDoctorClientData(applyDoctorClientData);
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setApplyID(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setApplyMsg(in.readUTF());
          }
        }
      }
      {
         // Primitive fields have no presence flag and are always present. This reads exactly 8
         // bytes, so inserting a flag here on one side only would shift every later field.
         evt.setMsgTime(in.readLong());
      }
      {
        if (in.readBoolean()) {
          {
            FMSDoctorBean triageObj = new FMSDoctorBean();
            FMSDoctorBeanReader.read(triageObj, in);
            evt.setTriageObj(triageObj);
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
            FMSUserBean userClientData = new FMSUserBean();
            FMSUserBeanReader.read(userClientData, in);
            evt.setUserClientData(userClientData);
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorApplyTriageEvent(evt);
    }
  }
  /**
   * The order is apply doctor ID, apply message, doctor bean, user bean, message time, triage
   * doctor bean. Only the time is a bare primitive.
   */
  public class DoctorApplyTriageToUserEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorApplyTriageToUserEvent evt = new DoctorApplyTriageToUserEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setApplyDoctorID(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setApplyMsg(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
            FMSDoctorBean doctorClientData = new FMSDoctorBean();
            FMSDoctorBeanReader.read(doctorClientData, in);
            evt.setDoctorClientData(doctorClientData);
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
            FMSUserBean fmsUserBean = new FMSUserBean();
            FMSUserBeanReader.read(fmsUserBean, in);
            evt.setFmsUserBean(fmsUserBean);
          }
        }
      }
      {
         evt.setMsgTime(in.readLong());
      }
      {
        if (in.readBoolean()) {
          {
            FMSDoctorBean triageDoctorClientData = new FMSDoctorBean();
            FMSDoctorBeanReader.read(triageDoctorClientData, in);
            evt.setTriageDoctorClientData(triageDoctorClientData);
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorApplyTriageToUserEvent(evt);
    }
  }
  /**
   * The audit state is a bare 4-byte int read between two optional strings. The remark comes
   * first, then the state, the doctor name and the recipe code.
   */
  public class DoctorAuditAssistRecipeEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorAuditAssistRecipeEvent evt = new DoctorAuditAssistRecipeEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setAuditRemark(in.readUTF());
          }
        }
      }
      {
         evt.setAuditState(in.readInt());
      }
      {
        if (in.readBoolean()) {
          {
             evt.setDoctorName(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setRecipeCode(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorAuditAssistRecipeEvent(evt);
    }
  }
  /**
   * The doctor type is a bare int and comes first, before the optional user ID and doctor name.
   */
  public class DoctorCancelApplyTriageEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorCancelApplyTriageEvent evt = new DoctorCancelApplyTriageEvent();
      {
         evt.setDoctorType(in.readInt());
      }
      {
        if (in.readBoolean()) {
          {
             evt.setUserID(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setDoctorName(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorCancelApplyTriageEvent(evt);
    }
  }
  public class DoctorGetLocationEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorGetLocationEvent evt = new DoctorGetLocationEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setDoctorID(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorGetLocationEvent(evt);
    }
  }
  public class DoctorInvalidWesternRecipeEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorInvalidWesternRecipeEvent evt = new DoctorInvalidWesternRecipeEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setRecipeCode(in.readUTF());
          }
        }
      }
      {
         // The recipe type is a bare int that follows the optional recipe code.
         evt.setRecipeType(in.readInt());
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorInvalidWesternRecipeEvent(evt);
    }
  }
  public class DoctorReconnectingEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorReconnectingEvent evt = new DoctorReconnectingEvent();
      {
         // The only field is a bare 8-byte long, so this message always consumes exactly 8 bytes
         // of payload.
         evt.setReconnectTime(in.readLong());
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorReconnectingEvent(evt);
    }
  }
  public class DoctorReconnectionUpdateReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      // This event has no payload. The reader consumes no bytes and hands an empty event straight
      // to the handler.
      DoctorReconnectionUpdate evt = new DoctorReconnectionUpdate();
      ClientActionFactroy.this.clientEventHandler.onDoctorReconnectionUpdate(evt);
    }
  }
  /**
   * The doctor type is a bare int placed after the two optional apply fields and before the three
   * optional strings that follow it.
   */
  public class DoctorRejectTriageEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorRejectTriageEvent evt = new DoctorRejectTriageEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setApplyDoctorID(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setApplyMsg(in.readUTF());
          }
        }
      }
      {
         evt.setDoctorType(in.readInt());
      }
      {
        if (in.readBoolean()) {
          {
             evt.setUserID(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setApplyDoctorName(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setTargetDoctorName(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorRejectTriageEvent(evt);
    }
  }
  public class DoctorSaveCaseAllergyInfoEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorSaveCaseAllergyInfoEvent evt = new DoctorSaveCaseAllergyInfoEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setDataInfo(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorSaveCaseAllergyInfoEvent(evt);
    }
  }
  public class DoctorSaveCaseHistoryInfoEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorSaveCaseHistoryInfoEvent evt = new DoctorSaveCaseHistoryInfoEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setDataInfo(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorSaveCaseHistoryInfoEvent(evt);
    }
  }
  public class DoctorStopVisitEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorStopVisitEvent evt = new DoctorStopVisitEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setDoctorID(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorStopVisitEvent(evt);
    }
  }
  /**
   * Two independent optional arrays, herbs first and then western, each with its own array flag,
   * count and per-element flags. Either array can be absent while the other is present.
   */
  public class DoctorSubmitAuditEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorSubmitAuditEvent evt = new DoctorSubmitAuditEvent();
      {
        if (in.readBoolean()) {
          {
            // Each array block calls readLength separately, so every count is validated on its
            // own.
            int herbsCount = readLength(in);
            List<FMSSubmitAuditHerbsBean> herbsList = new ArrayList<FMSSubmitAuditHerbsBean>();
            for (int i=0;i<herbsCount;i++) {
              FMSSubmitAuditHerbsBean herbsBean = null;
              if (in.readBoolean()) {
                {
                  herbsBean = new FMSSubmitAuditHerbsBean();
                  FMSSubmitAuditHerbsBeanReader.read(herbsBean, in);
                }
              }
              herbsList.add(herbsBean);
            }
            FMSSubmitAuditHerbsBean[] herbsBeans = herbsList.toArray(new FMSSubmitAuditHerbsBean[0]);
            evt.setHerbsBeans(herbsBeans);
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
            int westernCount = readLength(in);
            List<FMSSubmitAuditWesternBean> westernList = new ArrayList<FMSSubmitAuditWesternBean>();
            for (int i=0;i<westernCount;i++) {
              FMSSubmitAuditWesternBean westernBean = null;
              if (in.readBoolean()) {
                {
                  westernBean = new FMSSubmitAuditWesternBean();
                  FMSSubmitAuditWesternBeanReader.read(westernBean, in);
                }
              }
              westernList.add(westernBean);
            }
            FMSSubmitAuditWesternBean[] westernBeans = westernList.toArray(new FMSSubmitAuditWesternBean[0]);
            evt.setWesternBeans(westernBeans);
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorSubmitAuditEvent(evt);
    }
  }
  /**
   * Three optional strings. The doctor data fields arrive here as strings rather than as doctor
   * beans.
   */
  public class DoctorTriageUserEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorTriageUserEvent evt = new DoctorTriageUserEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setApplyDoctorData(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setApplyID(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
             evt.setTriageDoctorData(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorTriageUserEvent(evt);
    }
  }
  /**
   * The single optional bean is decoded by its own reader, which must consume exactly the bytes
   * its writer produced so that the next message starts at the right offset.
   */
  public class DoctorUpdatePersonInfoEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorUpdatePersonInfoEvent evt = new DoctorUpdatePersonInfoEvent();
      {
        if (in.readBoolean()) {
          {
            PersonConsultBean bean = new PersonConsultBean();
            PersonConsultBeanReader.read(bean, in);
            evt.setBean(bean);
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorUpdatePersonInfoEvent(evt);
    }
  }
  public class DoctorVideoInfoEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DoctorVideoInfoEvent evt = new DoctorVideoInfoEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setVideoInfo(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDoctorVideoInfoEvent(evt);
    }
  }
  public class DrawHumanBodyEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DrawHumanBodyEvent evt = new DrawHumanBodyEvent();
      {
        if (in.readBoolean()) {
          {
            DrawHumanBodyBean bean = new DrawHumanBodyBean();
            DrawHumanBodyBeanReader.read(bean, in);
            evt.setBean(bean);
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDrawHumanBodyEvent(evt);
    }
  }
  public class DrugAllergyUpdateReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      DrugAllergyUpdate evt = new DrugAllergyUpdate();
      {
        if (in.readBoolean()) {
          {
             evt.setDrugAllergy(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onDrugAllergyUpdate(evt);
    }
  }
  public class EditTreatmentInfoEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      EditTreatmentInfoEvent evt = new EditTreatmentInfoEvent();
      {
        if (in.readBoolean()) {
          {
            EditTreatmentInfoBean editTreatmentInfoBean = new EditTreatmentInfoBean();
            EditTreatmentInfoBeanReader.read(editTreatmentInfoBean, in);
            evt.setEditTreatmentInfoBean(editTreatmentInfoBean);
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onEditTreatmentInfoEvent(evt);
    }
  }
  public class FMSPersonModifyEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      FMSPersonModifyEvent evt = new FMSPersonModifyEvent();
      {
        if (in.readBoolean()) {
          {
            FMSPersonModifyBean bean = new FMSPersonModifyBean();
            FMSPersonModifyBeanReader.read(bean, in);
            evt.setBean(bean);
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onFMSPersonModifyEvent(evt);
    }
  }
  public class GetUserLocationBackEventReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      GetUserLocationBackEvent evt = new GetUserLocationBackEvent();
      {
        if (in.readBoolean()) {
          {
             evt.setLocationInfo(in.readUTF());
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onGetUserLocationBackEvent(evt);
    }
  }
  /**
   * An optional guidance string, followed by an optional array of check list beans that uses the
   * same count and per-element flag scheme as the drug arrays.
   */
  public class HealthGuidanceUpdateReader implements IReader {
    @Override
    public void read(DataInputStream in) throws IOException {
      HealthGuidanceUpdate evt = new HealthGuidanceUpdate();
      {
        if (in.readBoolean()) {
          {
             evt.setDoctorGuidance(in.readUTF());
          }
        }
      }
      {
        if (in.readBoolean()) {
          {
            // This count is validated the same way as every other array count, so a negative value
            // aborts this event before the handler sees it.
            int checkCount = readLength(in);
            List<FMSCheckListBean> checkList = new ArrayList<FMSCheckListBean>();
            for (int i=0;i<checkCount;i++) {
              FMSCheckListBean check = null;
              if (in.readBoolean()) {
                {
                  check = new FMSCheckListBean();
                  FMSCheckListBeanReader.read(check, in);
                }
              }
              checkList.add(check);
            }
            FMSCheckListBean[] drugs = checkList.toArray(new FMSCheckListBean[0]);
            evt.setDrugs(drugs);
          }
        }
      }
      ClientActionFactroy.this.clientEventHandler.onHealthGuidanceUpdate(evt);
    }
  }
}
