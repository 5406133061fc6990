package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo;
import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.core.request.socket.IReader;
import com.melmerio.person_comm_library.model.valueObject.BranchDrugListBean;
import com.melmerio.person_comm_library.model.valueObject.CheckItemBean;
import com.melmerio.person_comm_library.model.valueObject.CheckItemRecordBean;
import com.melmerio.person_comm_library.model.valueObject.DiagnoseRecordBean;
import com.melmerio.person_comm_library.model.valueObject.DicByIdBean;
import com.melmerio.person_comm_library.model.valueObject.DrugAllergyBean;
import com.melmerio.person_comm_library.model.valueObject.HealthMedicineBean;
import com.melmerio.person_comm_library.model.valueObject.HerbsDrugBean;
import com.melmerio.person_comm_library.model.valueObject.HerbsDrugRecipeBean;
import com.melmerio.person_comm_library.model.valueObject.PharmCategoryBean;
import com.melmerio.person_comm_library.model.valueObject.SymptomItemBean;
import com.melmerio.person_comm_library.model.valueObject.TemplateHealthBean;
import com.melmerio.person_comm_library.model.valueObject.WesternDrugBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.BranchDrugListBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.CheckItemBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.CheckItemRecordBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.DiagnoseRecordBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.DicByIdBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.DrugAllergyBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.HealthMedicineBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.HerbsDrugBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.HerbsDrugRecipeBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.PharmCategoryBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.SymptomItemBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.TemplateHealthBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.WesternDrugBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.BranchDrugListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.CheckItemRecordResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.CheckItemResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.DiagnoseRecordResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.DicByIdResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.DrugAllergyResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.HealthMedicineListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.HerbsDrugListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.HerbsDrugRecipeResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.SymptomItemResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.SymptomListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.TemplateHealthGuidanceListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.DrugCategoryResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.WesternDrugListResponse;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * The inner reader classes decode server responses and pass each decoded
 * response to the client event handler.
 */
public class ClientActionFactroy {
	private final IClientEventHandler clientEventHandler;

	public class Data_getTemplateHealthGuidance_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			TemplateHealthGuidanceListResponse res = new TemplateHealthGuidanceListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				TemplateHealthBean[] templateHealthBeans = new TemplateHealthBean[input.readInt()];
				for (int i = 0; i < templateHealthBeans.length; i++) {
					if (input.readBoolean()) {
						templateHealthBeans[i] = new TemplateHealthBean();
						TemplateHealthBeanReader.read(templateHealthBeans[i], input);
					}
				}
				res.setTemplateHealthBeans(templateHealthBeans);
			}
			clientEventHandler.onDataGetTemplateHealthGuidanceRes(res);
		}
	}

	public class Data_getSymptomList_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			SymptomListResponse res = new SymptomListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				DicByIdBean[] adviseItems = new DicByIdBean[input.readInt()];
				for (int i = 0; i < adviseItems.length; i++) {
					if (input.readBoolean()) {
						adviseItems[i] = new DicByIdBean();
						DicByIdBeanReader.read(adviseItems[i], input);
					}
				}
				res.setZdAdviseItem(adviseItems);
			}
			if (input.readBoolean()) {
				DicByIdBean[] illItems = new DicByIdBean[input.readInt()];
				for (int i = 0; i < illItems.length; i++) {
					if (input.readBoolean()) {
						illItems[i] = new DicByIdBean();
						DicByIdBeanReader.read(illItems[i], input);
					}
				}
				res.setZdIllItem(illItems);
			}
			if (input.readBoolean()) {
				DicByIdBean[] mainItems = new DicByIdBean[input.readInt()];
				for (int i = 0; i < mainItems.length; i++) {
					if (input.readBoolean()) {
						mainItems[i] = new DicByIdBean();
						DicByIdBeanReader.read(mainItems[i], input);
					}
				}
				res.setZdMainItem(mainItems);
			}
			if (input.readBoolean()) {
				DicByIdBean[] pastItems = new DicByIdBean[input.readInt()];
				for (int i = 0; i < pastItems.length; i++) {
					if (input.readBoolean()) {
						pastItems[i] = new DicByIdBean();
						DicByIdBeanReader.read(pastItems[i], input);
					}
				}
				res.setZdPastItem(pastItems);
			}
			clientEventHandler.onDataGetSymptomListRes(res);
		}
	}

	public class Data_getSymptomItem_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			SymptomItemResponse res = new SymptomItemResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				SymptomItemBean[] symptomItems = new SymptomItemBean[input.readInt()];
				for (int i = 0; i < symptomItems.length; i++) {
					if (input.readBoolean()) {
						symptomItems[i] = new SymptomItemBean();
						SymptomItemBeanReader.read(symptomItems[i], input);
					}
				}
				res.setSymptomItemBeans(symptomItems);
			}
			clientEventHandler.onDataGetSymptomItemRes(res);
		}
	}

	public class Data_getReferenceDiagnose_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			SymptomItemResponse res = new SymptomItemResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				SymptomItemBean[] symptomItems = new SymptomItemBean[input.readInt()];
				for (int i = 0; i < symptomItems.length; i++) {
					if (input.readBoolean()) {
						symptomItems[i] = new SymptomItemBean();
						SymptomItemBeanReader.read(symptomItems[i], input);
					}
				}
				res.setSymptomItemBeans(symptomItems);
			}
			clientEventHandler.onDataGetReferenceDiagnoseRes(res);
		}
	}

	public class Data_getOftenWestern_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			WesternDrugListResponse res = new WesternDrugListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				WesternDrugBean[] westernDrugs = new WesternDrugBean[input.readInt()];
				for (int i = 0; i < westernDrugs.length; i++) {
					if (input.readBoolean()) {
						westernDrugs[i] = new WesternDrugBean();
						WesternDrugBeanReader.read(westernDrugs[i], input);
					}
				}
				res.setWesternDrugBeans(westernDrugs);
			}
			clientEventHandler.onDataGetOftenWesternRes(res);
		}
	}

	public class Data_getOftenHerbs_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			HerbsDrugListResponse res = new HerbsDrugListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				HerbsDrugBean[] herbsDrugs = new HerbsDrugBean[input.readInt()];
				for (int i = 0; i < herbsDrugs.length; i++) {
					if (input.readBoolean()) {
						herbsDrugs[i] = new HerbsDrugBean();
						HerbsDrugBeanReader.read(herbsDrugs[i], input);
					}
				}
				res.setHerbsDrugBeans(herbsDrugs);
			}
			clientEventHandler.onDataGetOftenHerbsRes(res);
		}
	}

	public class Data_getHerbsDrugRecipeInfo_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			HerbsDrugRecipeResponse res = new HerbsDrugRecipeResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				HerbsDrugRecipeBean[] recipes = new HerbsDrugRecipeBean[input.readInt()];
				for (int i = 0; i < recipes.length; i++) {
					if (input.readBoolean()) {
						recipes[i] = new HerbsDrugRecipeBean();
						HerbsDrugRecipeBeanReader.read(recipes[i], input);
					}
				}
				res.setHerbsDrugRecipeBeans(recipes);
			}
			clientEventHandler.onDataGetHerbsDrugRecipeInfoRes(res);
		}
	}

	public class Data_getHealthMedicine_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			HealthMedicineListResponse res = new HealthMedicineListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				HealthMedicineBean[] medicines = new HealthMedicineBean[input.readInt()];
				for (int i = 0; i < medicines.length; i++) {
					if (input.readBoolean()) {
						medicines[i] = new HealthMedicineBean();
						HealthMedicineBeanReader.read(medicines[i], input);
					}
				}
				res.setHelHealthMedicineBeans(medicines);
			}
			clientEventHandler.onDataGetHealthMedicineRes(res);
		}
	}

	public class Data_getDrugListByCode_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			HerbsDrugListResponse res = new HerbsDrugListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				HerbsDrugBean[] herbsDrugs = new HerbsDrugBean[input.readInt()];
				for (int i = 0; i < herbsDrugs.length; i++) {
					if (input.readBoolean()) {
						herbsDrugs[i] = new HerbsDrugBean();
						HerbsDrugBeanReader.read(herbsDrugs[i], input);
					}
				}
				res.setHerbsDrugBeans(herbsDrugs);
			}
			clientEventHandler.onDataGetDrugListByCodeRes(res);
		}
	}

	public class Data_getDrugList_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			HerbsDrugListResponse res = new HerbsDrugListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				HerbsDrugBean[] herbsDrugs = new HerbsDrugBean[input.readInt()];
				for (int i = 0; i < herbsDrugs.length; i++) {
					if (input.readBoolean()) {
						herbsDrugs[i] = new HerbsDrugBean();
						HerbsDrugBeanReader.read(herbsDrugs[i], input);
					}
				}
				res.setHerbsDrugBeans(herbsDrugs);
			}
			clientEventHandler.onDataGetDrugListRes(res);
		}
	}

	public class Data_getDrugCategory_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			DrugCategoryResponse res = new DrugCategoryResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				PharmCategoryBean[] categories = new PharmCategoryBean[input.readInt()];
				for (int i = 0; i < categories.length; i++) {
					if (input.readBoolean()) {
						categories[i] = new PharmCategoryBean();
						PharmCategoryBeanReader.read(categories[i], input);
					}
				}
				res.setPharmCategoryBeans(categories);
			}
			clientEventHandler.onDataGetDrugCategoryRes(res);
		}
	}

	public class Data_getDrugAllergy_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			DrugAllergyResponse res = new DrugAllergyResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				DrugAllergyBean[] allergies = new DrugAllergyBean[input.readInt()];
				for (int i = 0; i < allergies.length; i++) {
					if (input.readBoolean()) {
						allergies[i] = new DrugAllergyBean();
						DrugAllergyBeanReader.read(allergies[i], input);
					}
				}
				res.setDrugAllergyBeans(allergies);
			}
			clientEventHandler.onDataGetDrugAllergyRes(res);
		}
	}

	public class Data_getDicById_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			DicByIdResponse res = new DicByIdResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				DicByIdBean[] descriptions = new DicByIdBean[input.readInt()];
				for (int i = 0; i < descriptions.length; i++) {
					if (input.readBoolean()) {
						descriptions[i] = new DicByIdBean();
						DicByIdBeanReader.read(descriptions[i], input);
					}
				}
				res.setDescriptionList(descriptions);
			}
			if (input.readBoolean()) {
				DicByIdBean[] guidances = new DicByIdBean[input.readInt()];
				for (int i = 0; i < guidances.length; i++) {
					if (input.readBoolean()) {
						guidances[i] = new DicByIdBean();
						DicByIdBeanReader.read(guidances[i], input);
					}
				}
				res.setGuidanceList(guidances);
			}
			if (input.readBoolean()) {
				DicByIdBean[] questions = new DicByIdBean[input.readInt()];
				for (int i = 0; i < questions.length; i++) {
					if (input.readBoolean()) {
						questions[i] = new DicByIdBean();
						DicByIdBeanReader.read(questions[i], input);
					}
				}
				res.setQuestionList(questions);
			}
			clientEventHandler.onDataGetDicByIdRes(res);
		}
	}

	public class Data_getDiagnose_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			DiagnoseRecordResponse res = new DiagnoseRecordResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				DiagnoseRecordBean[] diagnoseRecords = new DiagnoseRecordBean[input.readInt()];
				for (int i = 0; i < diagnoseRecords.length; i++) {
					if (input.readBoolean()) {
						diagnoseRecords[i] = new DiagnoseRecordBean();
						DiagnoseRecordBeanReader.read(diagnoseRecords[i], input);
					}
				}
				res.setDiagnoseRecordBeans(diagnoseRecords);
			}
			clientEventHandler.onDataGetDiagnoseRes(res);
		}
	}

	public class Data_getCheckItemByParent_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CheckItemResponse res = new CheckItemResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				CheckItemBean[] checkItems = new CheckItemBean[input.readInt()];
				for (int i = 0; i < checkItems.length; i++) {
					if (input.readBoolean()) {
						checkItems[i] = new CheckItemBean();
						CheckItemBeanReader.read(checkItems[i], input);
					}
				}
				res.setCheckItemBeans(checkItems);
			}
			clientEventHandler.onDataGetCheckItemByParentRes(res);
		}
	}

	public class Data_getCheckItem_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			CheckItemRecordResponse res = new CheckItemRecordResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				CheckItemRecordBean[] checkItemRecords = new CheckItemRecordBean[input.readInt()];
				for (int i = 0; i < checkItemRecords.length; i++) {
					if (input.readBoolean()) {
						checkItemRecords[i] = new CheckItemRecordBean();
						CheckItemRecordBeanReader.read(checkItemRecords[i], input);
					}
				}
				res.setCheckItemRecordBeans(checkItemRecords);
			}
			clientEventHandler.onDataGetCheckItemRes(res);
		}
	}

	public class Data_getBranchDrug_Reader implements IReader {
		public void read(DataInputStream input) throws IOException {
			BranchDrugListResponse res = new BranchDrugListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				BranchDrugListBean[] branchDrugs = new BranchDrugListBean[input.readInt()];
				for (int i = 0; i < branchDrugs.length; i++) {
					if (input.readBoolean()) {
						branchDrugs[i] = new BranchDrugListBean();
						BranchDrugListBeanReader.read(branchDrugs[i], input);
					}
				}
				res.setBranchDrugListBeans(branchDrugs);
			}
			clientEventHandler.onDataGetBranchDrugRes(res);
		}
	}

}
