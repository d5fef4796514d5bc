/*
 * Keeps a map in SharedParamsUtil under the key "maintain_records", from an elevatorId to a list
 * of MaintainRecord entries. saveMaintainRecord adds an elevator number at most once per list.
 * isBeyondMaintainNum reports whether a new number would pass eight entries. deleteMaintainRecord
 * rebuilds a list from the local database once its latest entry is no longer from the same day.
 * Each method loads the whole map and, when it changes something, writes the whole map back.
 */
package com.belvovex.bean.local;

import com.belvovex.bean.table.MaintainLocalManager;
import com.belvovex.util.ListUtil;
import com.belvovex.util.SharedParamsUtil;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class MaintainRecordEntity {
    private List<MaintainRecord> records = new ArrayList<>();


    @Data
    public static class MaintainRecord{
        private String maintainTime;  //以13位时间戳字符串存储
        private String elevatorNum;
    }


    /**
     * Returns true only when it rebuilt the list. It returns false and changes nothing when the
     * map, the list or its last entry is missing, or when TimeUtil.isSameDay accepts the last
     * entry's time.
     */
    public static boolean deleteMaintainRecord(String elevatorId){
        SharedParamsUtil sharedParamsUtil = SharedParamsUtil.getInstance();
        Map<String,List<MaintainRecord>> map = (Map<String,List<MaintainRecord>>) sharedParamsUtil.getObject("maintain_records",new TypeToken<Map<String,List<MaintainRecord>>>(){}.getType());
        if(map == null)
            return false;
        List<MaintainRecord> records = map.get(elevatorId);
        if(ListUtil.isEmpty(records))
            return false;
        MaintainRecord record = records.get(records.size()-1);  //取最近一次的维保时间来对比
        if(record==null)
            return false;
        if(TimeUtil.isSameDay(record.getMaintainTime())){  //仍在同一天内,不清除记录
            return false;
        }

        //清除所有记录,再用本地数据库清理后的维保数据重建
        List<MaintainLocalEntity> maintainLocalEntities = MaintainLocalManager.getInstance().cleanRepeatData();
        if(ListUtil.isEmpty(maintainLocalEntities)){
            records.clear();
        }else {
            records.clear();
            for(MaintainLocalEntity localEntity:maintainLocalEntities){
                MaintainRecord newRecord = new MaintainRecord();
                newRecord.setElevatorNum(localEntity.getElevatorNum());
                newRecord.setMaintainTime(TimeUtil.getTimeStampThirteenString());
                records.add(newRecord);
            }
        }
        map.put(elevatorId,records);
        sharedParamsUtil.putObject("maintain_records",map);
        return true;
    }

    /**
     * 根据本地保存的记录来判断是否能加入新的维保电梯
     */
    public static boolean isBeyondMaintainNum(String elevatorId,String elevatorNum){
        // Returns true only when both arguments are non-empty, the list for elevatorId exists,
        // elevatorNum is not yet in it, and the list already holds eight or more entries. Example:
        // 7 entries and a new number give false; 8 entries and a new number give true; 8 entries
        // that include the number give false.
        if(StringUtil.isEmpty(elevatorNum)||StringUtil.isEmpty(elevatorId))
            return false;
        SharedParamsUtil sharedParamsUtil = SharedParamsUtil.getInstance();
        Map<String,List<MaintainRecord>> map = (Map<String,List<MaintainRecord>>) sharedParamsUtil.getObject("maintain_records",new TypeToken<Map<String,List<MaintainRecord>>>(){}.getType());
        if(map == null){
            return false;
        }else {
            List<MaintainRecord> records = map.get(elevatorId);
            if(ListUtil.isEmpty(records)){
                return false;
            }else {
                for(MaintainRecord record:records){
                    if(elevatorNum.equals(record.getElevatorNum())){ //已经存在
                        return false;
                    }
                }
                if(records.size()<8){  //不超过8台
                    return false;
                }else {
                    return true;
                }
            }
        }

    }

    /**
     * 保存维保电梯记录
     */
    public static boolean saveMaintainRecord(String elevatorId,String elevatorNum){
        // Appends elevatorNum with the current time to the list for elevatorId, creating the map
        // or the list when absent. It returns false without saving on an empty argument or on a
        // number already in the list. It does not check the eight-entry limit; only
        // isBeyondMaintainNum does.
        if(StringUtil.isEmpty(elevatorNum)||StringUtil.isEmpty(elevatorId))
            return false;
        SharedParamsUtil sharedParamsUtil = SharedParamsUtil.getInstance();
        Map<String,List<MaintainRecord>> map = (Map<String,List<MaintainRecord>>) sharedParamsUtil.getObject("maintain_records",new TypeToken<Map<String,List<MaintainRecord>>>(){}.getType());
        if(map == null){
            map = new HashMap<>();
            List<MaintainRecord> list = new ArrayList<>();
            MaintainRecord maintainRecord = new MaintainRecord();
            maintainRecord.setElevatorNum(elevatorNum);
            maintainRecord.setMaintainTime(TimeUtil.getTimeStampThirteenString());
            list.add(maintainRecord);
            map.put(elevatorId,list);
        }else {
            List<MaintainRecord> list = map.get(elevatorId);
            MaintainRecord record = new MaintainRecord();
            if(ListUtil.isEmpty(list)){
                list = new ArrayList<>();
                record.setElevatorNum(elevatorNum);
                record.setMaintainTime(TimeUtil.getTimeStampThirteenString());
            }else {
                for(MaintainRecord savedRecord:list){
                    if(elevatorNum.equals(savedRecord.getElevatorNum())){
                        return false;
                    }
                }
                record.setElevatorNum(elevatorNum);
                record.setMaintainTime(TimeUtil.getTimeStampThirteenString());
            }
            // The list is put back into the map because a newly created list is not yet stored
            // there.
            list.add(record);
            map.put(elevatorId,list);
        }
        sharedParamsUtil.putObject("maintain_records",map);
       return true;

    }
}
