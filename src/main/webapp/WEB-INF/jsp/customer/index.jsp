<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%><%@ taglib prefix="s" uri="/struts-tags"%>
<html>
<head><title>客户企业</title></head>
<body>
<h2>客户企业</h2>
<form action="execute.action" method="get">
	企业名称 <s:textfield name="filter.companyName"/>
	地址 <s:textfield name="filter.address"/>
	电话 <s:textfield name="filter.phoneNumber"/>
	排序 <select name="sidx">
		<option value="custCompanyName">企业名称</option>
		<option value="address"<s:if test="sidx == 'address'"> selected="selected"</s:if>>地址</option>
		<option value="phoneNumber"<s:if test="sidx == 'phoneNumber'"> selected="selected"</s:if>>电话</option>
	</select>
	<select name="sord">
		<option value="asc">升序</option>
		<option value="desc"<s:if test="sord == 'desc'"> selected="selected"</s:if>>降序</option>
	</select>
	第 <input name="page" size="3" value="<s:property value="page > 0 ? page : 1"/>"/> 页，
	每页 <input name="rows" size="3" value="<s:property value="rows > 0 ? rows : 20"/>"/> 条
	<input type="submit" value="查询"/>
</form>
<s:action name="customerCompanyList" var="list">
	<s:param name="page" value="page > 0 ? page : 1"/>
	<s:param name="rows" value="rows > 0 ? rows : 20"/>
</s:action>
<p>共 <s:property value="#list.pager.records"/> 条，<s:property value="#list.pager.total"/> 页 · <a href="customerCompanyInfo.action">新增企业</a></p>
<table border="1">
	<tr><th>企业名称</th><th>地址</th><th>电话</th><th>操作</th></tr>
	<s:iterator value="#list.pager.dataRows">
	<tr>
		<td><s:property value="custCompanyName"/></td>
		<td><s:property value="address"/></td>
		<td><s:property value="phoneNumber"/></td>
		<td>
			<a href="customerCompanyInfo.action?id=<s:property value="custCompanyId"/>">编辑</a>
			<a href="customerList.action?id=<s:property value="custCompanyId"/>">联系人</a>
			<a href="delete.action?id=<s:property value="custCompanyId"/>">删除</a>
		</td>
	</tr>
	</s:iterator>
</table>
</body>
</html>
