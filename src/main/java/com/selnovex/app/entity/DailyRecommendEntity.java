package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

public class DailyRecommendEntity extends BaseDataEntity {
}
