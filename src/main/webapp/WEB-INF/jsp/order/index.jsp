<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%><%@ taglib prefix="s" uri="/struts-tags"%>
<html>
<head><title>订单管理</title></head>
<body>
<h2>订单管理</h2>
<form action="execute.action" method="post">
	企业名称 <input name="filter.companyName" value="<s:property value="filter.companyName"/>"/>
	地址 <input name="filter.address" value="<s:property value="filter.address"/>"/>
	首次下单 从 <input name="filter.firstTimeGE" size="10" value="<s:date name="filter.firstTimeGE" format="yyyy-MM-dd"/>"/>
	到 <input name="filter.firstTimeLE" size="10" value="<s:date name="filter.firstTimeLE" format="yyyy-MM-dd"/>"/>
	过期（半年未下单） <select name="filter.expired"><option value="false">否</option><option value="true"<s:if test="filter.expired"> selected="selected"</s:if>>是</option></select>
	第 <input name="page" size="3" value="<s:property value="page > 0 ? page : 1"/>"/> 页，
	每页 <input name="rows" size="3" value="<s:property value="rows > 0 ? rows : 20"/>"/> 条
	<input type="submit" value="查询"/>
</form>
<s:if test="filter.companyName != null">
<s:action name="getCompanyList" var="list">
	<s:param name="page" value="page > 0 ? page : 1"/>
	<s:param name="rows" value="rows > 0 ? rows : 20"/>
</s:action>
<table border="1">
	<tr><th>企业名称</th><th>地址</th><th>首次下单</th><th>最后下单</th></tr>
	<s:iterator value="#list.pager.dataRows">
	<tr>
		<td><a href="getCompanyInfo.action?id=<s:property value="custCompanyId"/>"><s:property value="custCompanyName"/></a></td>
		<td><s:property value="address"/></td>
		<td><s:date name="firstOrderTime" format="yyyy-MM-dd"/></td>
		<td><s:date name="lastOrderTime" format="yyyy-MM-dd"/></td>
	</tr>
	</s:iterator>
</table>
</s:if>
</body>
</html>
